/*
 * Groups one reception: a HouseSummary, a Customer and an Appointment, with Gson mapping each
 * nested object from its own JSON key.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class ReceptionRecord extends BaseModel {

    /**
     * 房源概要
     */
    @SerializedName(value = "house")
    public HouseSummary house;

    /**
     * 客户信息
     */
    @SerializedName(value = "customer")
    public Customer customer;

    /**
     * 带看记录
     */
    @SerializedName(value = "receptionCustomer")
    public Appointment receptionCustomer;
}
