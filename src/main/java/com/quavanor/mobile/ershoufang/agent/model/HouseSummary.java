/*
 * Holds the condensed form of a house listing as public fields filled by Gson, several mapped from
 * short JSON keys such as subscribeCnt or bedRoomCnt. VALUE_ONE to VALUE_THREE match the codes
 * listed in the type field's comment, and OPTION_ONE to OPTION_THREE name three sale states, but
 * no field here is tied to them in code. Location arrives as id and name pairs for cell, city,
 * section and block. No instance field has an initializer, so every missing key reads as 0, false
 * or null.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 房源概要
 */
public class HouseSummary extends BaseModel {

    /**
     * 租房
     */
    public static final int VALUE_ONE = 1;

    /**
     * 二手房
     */
    public static final int VALUE_TWO = 2;

    /**
     * 新房
     */
    public static final int VALUE_THREE = 3;

    /**
     * 出售中
     */
    public static final int OPTION_ONE = 1;

    /**
     * 已售出
     */
    public static final int OPTION_TWO = 2;

    /**
     * 历史房源
     */
    public static final int OPTION_THREE = 3;

    /**
     * 收到约看数量
     */
    @SerializedName(value = "subscribeCnt")
    public int subscribeCount;

    /**
     * 收到的电话数量
     */
    @SerializedName(value = "callCnt")
    public int callCount;

    /**
     * 最后一次跟进时间
     */
    @SerializedName(value = "lastFollowUpTime")
    public long lastFollowUpTime;

    /**
     * 跟进记录人电话
     */
    @SerializedName(value = "serverTel")
    public String serverTel;

    /**
     * 使用状态
     */
    @SerializedName(value = "saleStatus")
    public int saleStatus;

    /**
     * 房源接入展示模式,审核前是否可见,2需审核,1不需要
     */
    @SerializedName(value = "auditType")
    public int auditType;

    /**
     * 楼号
     */
    @SerializedName(value = "buildingNum")
    public String buildingNum;

    /**
     * 房间号
     */
    @SerializedName(value = "roomNum")
    public String roomNum;

    /**
     * version has no comment of its own; HouseDetail maps the same key and labels it an optimistic
     * lock. floor and totalFloor here are plain ints without HouseDetail's -100 or -1 defaults, so
     * an absent value reads 0.
     */
    @SerializedName(value = "version")
    public int version;

    /**
     * 提示信息
     */
    @SerializedName(value = "tips")
    public String tips;

    /**
     * 是否经过审核
     */
    @SerializedName(value = "auditedBefore")
    public boolean auditedBefore;

    /**
     * 总楼层
     */
    @SerializedName(value = "totalFloor")
    public int totalFloor;

    /**
     * 楼层
     */
    @SerializedName(value = "floor")
    public int floor;

    /**
     * 审核拒绝原因
     */
    @SerializedName(value = "auditRejectReason")
    public String auditRejectReason;

    /**
     * 房源ID
     */
    @SerializedName(value = "houseId")
    public long houseId;

    /**
     * 多选: ∥一租房 二二手房 三新房
     */
    @SerializedName(value = "type")
    public int type;

    /**
     * 价格 万/月
     */
    @SerializedName(value = "price")
    public double price;

    /**
     * 面积, 平米
     */
    @SerializedName(value = "area")
    public double area;

    /**
     * 封面Url
     */
    @SerializedName(value = "image")
    public String image;

    /**
     * 发布状态:2已发布,0审核中,1审核拒绝
     */
    @SerializedName(value = "trueHouseStatus")
    public int trueHouseStatus;

    /**
     * 卧室数量
     */
    @SerializedName(value = "bedRoomCnt")
    public int bedRoomCount;

    /**
     * 客厅数量
     */
    @SerializedName(value = "livingRoomCnt")
    public int livingRoomCount;

    /**
     * 卫生间数量
     */
    @SerializedName(value = "toiletCnt")
    public int toiletCount;

    /**
     * 厨房数量
     */
    @SerializedName(value = "kitchenCnt")
    public int kitchenCount;

    /**
     * 标签
     */
    @SerializedName(value = "tags")
    public ArrayList<String> tags;

    /**
     * 小区id
     */
    @SerializedName(value = "cellId")
    public long cellId;

    /**
     * 小区名字
     */
    @SerializedName(value = "cellName")
    public String cellName;

    /**
     * 城市id
     */
    @SerializedName(value = "cityId")
    public long cityId;

    /**
     * 城市名字
     */
    @SerializedName(value = "cityName")
    public String cityName;

    /**
     * 区id
     */
    @SerializedName(value = "sectionId")
    public long sectionId;

    /**
     * 区名字
     */
    @SerializedName(value = "sectionName")
    public String sectionName;

    /**
     * 街道id
     */
    @SerializedName(value = "blockId")
    public long blockId;

    /**
     * 街道名字
     */
    @SerializedName(value = "blockName")
    public String blockName;

    /**
     * 房源是否是自动通过
     */
    @SerializedName(value = "autoPass")
    public int autoPass;
}
