/*
 * Gson model holding one service phone number from the "serverTel" key.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class ServerContact extends BaseModel {

    @SerializedName("serverTel")
    public String serverTel;
}
