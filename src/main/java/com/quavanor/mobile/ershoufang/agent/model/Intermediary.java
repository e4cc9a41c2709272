/*
 * Pairs an intermediary's long id with its name as public fields that Gson fills from the matching
 * JSON keys.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class Intermediary extends BaseModel {

    /**
     * 中介id
     */
    @SerializedName(value = "intermediaryId")
    public long intermediaryId;

    /**
     * 中介名字
     */
    @SerializedName(value = "intermediaryName")
    public String intermediaryName;

}
