/*
 * Gson model of a house listing: owner contact, community, building and room, layout counts, area,
 * price, orientation, floors, flags, image lists and a description, all private behind getters and
 * setters. Numeric fields start at sentinels so code can tell a value that was never given from a
 * real one: -1 for counts, floors and houseFiveYears, and 0 for area and price. Because the class
 * has a no-arg constructor, Gson runs these initializers and overwrites only the fields whose keys
 * appear in the JSON.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseInfo extends BaseModel {

    @SerializedName("linkman")
    private String          linkman     = null;
    @SerializedName("linkmanPhone")
    private String          linkmanPhone;
    @SerializedName("cellName")
    private String          cellName;
    @SerializedName("cellId")
    private long            cellId;
    @SerializedName("cityId")
    private long            cityId;
    @SerializedName("buildingNum")
    private String          buildingNum = null;
    @SerializedName("roomNum")
    private String          roomNum     = null;
    /**
     * -1 means no count was given. For example, the JSON {"shiCount":2} sets shiCount to 2 while
     * tingCount and weiCount stay -1.
     */
    @SerializedName("shiCount")
    private int              shiCount    = -1;
    @SerializedName("tingCount")
    private int              tingCount   = -1;
    @SerializedName("weiCount")
    private int              weiCount    = -1;
    /**
     * Area and price start at 0 rather than -1, so an unset value reads as 0.
     */
    @SerializedName("area")
    private double          area        = 0;
    @SerializedName("price")
    private double          price       = 0;
    @SerializedName("heading")
    private String          heading;
    /**
     * floor and totalFloor share the -1 sentinel, so compare against it before showing them or
     * computing with them, for example a floor ratio.
     */
    @SerializedName("floor")
    private int              floor       = -1;
    @SerializedName("totalFloor")
    private int              totalFloor  = -1;
    /**
     * An int rather than a boolean, with -1 for a missing value; any other value is stored as the
     * server sends it.
     */
    @SerializedName("houseFiveYears")
    private int               houseFiveYears     = -1;
    /**
     * The three flags start true, so a JSON object without these keys reads as true for all three.
     */
    @SerializedName("isSouth")
    private boolean            isSouth    = true;
    @SerializedName("isHaveLoan")
    private boolean            isHaveLoan = true;
    @SerializedName("isOnlyHouse")
    private boolean            isOnlyHouse = true;
    /**
     * Both image lists stay null when their keys are absent, so callers must check before
     * iterating.
     */
    @SerializedName("proxyPicUrl")//经纪人头像
    private List<HouseImage>           proxyPicUrl;
    @SerializedName("housePic")
    private List<HouseImage>           housePic;
    @SerializedName("houseDescribe")
    private String                     houseDescribe;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model.
     */
    public List<HouseImage> getProxyPicUrl() {
        return proxyPicUrl;
    }

    public void setProxyPicUrl(List<HouseImage> proxyPicUrl) {
        this.proxyPicUrl = proxyPicUrl;
    }

    public int getShiCount() {
        return shiCount;
    }

    public void setShiCount(int shiCount) {
        this.shiCount = shiCount;
    }

    public int getTingCount() {
        return tingCount;
    }

    public void setTingCount(int tingCount) {
        this.tingCount = tingCount;
    }

    public int getWeiCount() {
        return weiCount;
    }

    public void setWeiCount(int weiCount) {
        this.weiCount = weiCount;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public int getHouseFiveYears() {
        return houseFiveYears;
    }

    public void setHouseFiveYears(int houseFiveYears) {
        this.houseFiveYears = houseFiveYears;
    }

    /**
     * The boolean accessors follow the isX/setX pattern, so the setter is setSouth rather than
     * setIsSouth; the JSON key is still "isSouth" from the annotation.
     */
    public boolean isSouth() {
        return isSouth;
    }

    public void setSouth(boolean isSouth) {
        this.isSouth = isSouth;
    }

    public boolean isHaveLoan() {
        return isHaveLoan;
    }

    public void setHaveLoan(boolean isHaveLoan) {
        this.isHaveLoan = isHaveLoan;
    }

    public boolean isOnlyHouse() {
        return isOnlyHouse;
    }

    public void setOnlyHouse(boolean isOnlyHouse) {
        this.isOnlyHouse = isOnlyHouse;
    }

    public List<HouseImage> getHousePic() {
        return housePic;
    }

    public void setHousePic(List<HouseImage> housePic) {
        this.housePic = housePic;
    }

    public String getHouseDescribe() {
        return houseDescribe;
    }

    public void setHouseDescribe(String houseDescribe) {
        this.houseDescribe = houseDescribe;
    }
}
