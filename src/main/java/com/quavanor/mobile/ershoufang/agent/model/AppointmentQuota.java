/*
 * Gson model giving the remaining appointment count, the owner as an AgentProfile, and an int auth
 * status.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentQuota extends BaseModel {

    @SerializedName("remainReserCount")
    public int remainReserCount;
    @SerializedName("owner")
    public AgentProfile  owner;
    @SerializedName("authStatus")
    public int authStatus;

}
