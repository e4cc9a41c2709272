/*
 * Carries a customer's id, name, phone number and subscribe time as public fields that Gson fills
 * directly.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class CustomerDetail extends BaseModel{
    @SerializedName(value = "customerId")
    public long customerId;

    /**
     * The null defaults, and the -1 of subscribeTime, stay in place whenever the matching key is
     * missing.
     */
    @SerializedName(value = "customerName")
    public String customerName = null;

    @SerializedName(value = "customerPhoneNum")
    public String customerPhoneNum = null;

    /**
     * 约看时间
     */
    @SerializedName(value = "subscribeTime")
    public long subscribeTime = -1;
}
