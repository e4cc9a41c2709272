/*
 * Gson model of one follow-up entry; null content and a trackTime of -1 mean the value was not
 * given.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class TrackRecord extends BaseModel {

    @SerializedName("trackContent")
    public String trackContent = null;
    @SerializedName("trackTime")
    public long   trackTime    = -1;
}
