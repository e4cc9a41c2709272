/*
 * Gson model of a residential community with an id, name, address, average price and
 * garrisonCount, kept in private fields behind getters and setters.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class CommunityInfo extends BaseModel {

    /**
     * Gson fills these private fields by reflection, so parsing bypasses the setters, and logic
     * added to a setter would not run for parsed data.
     */
    @SerializedName("id")
    private long             id;
    @SerializedName("cellName")
    private String          cellName;
    @SerializedName("cellAddress")
    private String          cellAddress;
    /**
     * A double, so the price is binary floating point and needs rounding when shown.
     */
    @SerializedName("averagePrice")
    private double           averagePrice;
    @SerializedName("garrisonCount")
    private int              garrisonCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public int getGarrisonCount() {
        return garrisonCount;
    }

    public void setGarrisonCount(int garrisonCount) {
        this.garrisonCount = garrisonCount;
    }

}
