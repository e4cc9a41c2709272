/*
 * Serializable node in a district/section tree, holding its own id, a parent id pId and a name in
 * private fields behind getters and setters.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 行政区域/板块数据模型
 *
 */
public class CityArea implements Serializable {

    /**
     * 区域/板块Id
     */
    @SerializedName("cityId")
    private long cityId;
    /**
     * 父类Id
     */
    @SerializedName("pId")
    private long pId;
    /**
     * 区域/板块名
     */
    @SerializedName("name")
    private String name;

    public CityArea() {
    }


    /**
     * Takes int ids and widens them to the long fields, so ids outside the int range can only be
     * set through the setters.
     */
    public CityArea(int cityId, int pId, String name) {
        this.cityId = cityId;
        this.pId = pId;
        this.name = name;
    }


    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getPId() {
        return pId;
    }

    public void setPId(long pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a debug string; for example, new CityArea(3, 1, "A") gives "cityId=3,pId=1, name=A".
     */
    @Override
    public String toString() {
        return "cityId=" + cityId + ",pId=" + pId + ", name=" + name;
    }
}
