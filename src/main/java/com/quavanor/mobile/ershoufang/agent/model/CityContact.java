/*
 * Gson model of a city's contact person; the keys "city", "name" and "phone" map to cityName,
 * contactName and contactPhone.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class CityContact extends BaseModel {

    @SerializedName("cityId")
    public long   cityId;
    @SerializedName("city")
    public String cityName;
    @SerializedName("name")
    public String contactName;
    @SerializedName("phone")
    public String contactPhone;
}
