/*
 * Gson model of an intermediary company with a name, an address and a long id, plus baseId from
 * BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class IntermediaryInfo extends BaseModel {

    @SerializedName("intermediaryName")
    public String intermediaryName;
    @SerializedName("intermediaryAddress")
    public String intermediaryAddress;
    @SerializedName("intermediaryId")
    public long   intermediaryId;
}
