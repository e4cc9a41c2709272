/*
 * Models the full record of one house listing as public fields that Gson fills from JSON by their
 * @SerializedName keys. Several keys, such as shi, ting, loudong and fanghao, are mapped onto
 * fields with different Java names. Fields given initializers (-1, -100, null or 0) keep those
 * values when the key is absent, and uninitialised primitives read as 0 or false. The record nests
 * other models: HouseImage entries, PriceChange history, AppointCustomer appointment entries and
 * FollowRecord follow-up entries.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HouseDetail extends BaseModel {

    /**
     * 临时录入
     */
    public static final int TYPE_ONE = 1;

    /**
     * ESF接入
     */
    public static final int TYPE_TWO = 2;

    /**
     * CRM接入
     */
    public static final int TYPE_THREE = 3;

    //properties

    /**
     * 房源类型
     */
    @SerializedName(value = "houseType")
    public int houseType = TYPE_ONE;//默认一生效, 一为便于理解, 二接入房源数据才有,三客户/房源分配数据

    /**
     * 房源id
     */
    @SerializedName(value = "houseId")
    public long houseId = -1;

    /**
     * 小区id
     */
    @SerializedName(value = "cellId")
    public long cellId = -1;

    /**
     * 小区名字
     */
    @SerializedName(value = "cellName")
    public String cellName = null;

    /**
     * 房源所有者, 默认是经纪人id
     */
    @SerializedName(value = "ownerId")
    public long ownerId = -1;

    /**
     * 房源图片, 按照顺序排列
     */
    @SerializedName(value = "houseImages")
    public ArrayList<HouseImage> houseImages = null;

    /**
     * 房源位置-城区
     */
    @SerializedName(value = "district")
    public String district = null;

    /**
     * 房源位置-街道
     */
    @SerializedName(value = "section")
    public String section = null;

    /**
     * 卧室数量
     */
    @SerializedName(value = "shi")
    public int bedroomCount;

    /**
     * 客厅数量
     */
    @SerializedName(value = "ting")
    public int livingRoomCount;

    /**
     * 厨房数量
     */
    @SerializedName(value = "chu")
    public int kitchenCount = -1;

    /**
     * 卫生间数量
     */
    @SerializedName(value = "wei")
    public int toiletCount;

    /**
     * 面积，单位为平米
     */
    @SerializedName(value = "area")
    public float area = -1;

    /**
     * 总价
     */
    @SerializedName(value = "totalPrice")
    public float totalPrice = -1;

    /**
     * 房源所在楼层
     */
    @SerializedName(value = "onFloor")
    public int onFloor = -100;

    /**
     * 小区总层数
     */
    @SerializedName(value = "totalFloor")
    public int totalFloor = -1;

    /**
     * 房屋朝向
     */
    @SerializedName(value = "face")
    public String face = null;

    /**
     * isCollected is an int flag rather than a boolean, and any integer in the JSON is stored
     * unchanged.
     */
    @SerializedName(value = "isCollected")
    public int isCollected = 0;//0 未收藏, 1 收藏

    /**
     * 单价
     */
    @SerializedName(value = "unitPrice")
    public float unitPrice = -1;

    /**
     * 标签
     */
    @SerializedName(value = "tags")
    public ArrayList<String> tags = null;

    /**
     * 预约数
     */
    @SerializedName(value = "subscribeCount")
    public int subscribeCount = 0;

    /**
     * 拨打电话数量
     */
    @SerializedName(value = "callCount")
    public int callCount = -1;

    /**
     * 业主意愿, 单字符串
     */
    @SerializedName(value = "ownerDescribe")
    public String ownerDescribe = null;

    /**
     * 建造年代
     */
    @SerializedName(value = "buildYearTime")
    public long buildYearTime = -1;

    /**
     * 产权年限
     */
    @SerializedName(value = "propertyRightYear")
    public int propertyRightYear = -1;

    /**
     * 楼栋号
     */
    @SerializedName(value = "loudong")
    public String buildingNo = null;

    /**
     * 房号
     */
    @SerializedName(value = "fanghao")
    public String roomNo = null;

    /**
     * 房型
     */
    @SerializedName(value = "fangxing")
    public String layout = null;

    /**
     * 房源地址
     */
    @SerializedName(value = "address")
    public String address = null;

    /**
     * 房源位置, 经度
     */
    @SerializedName(value = "lng")
    public String lng = null;

    /**
     * 房源位置, 纬度
     */
    @SerializedName(value = "lat")
    public String lat = null;

    /**
     * 浏览总量
     */
    @SerializedName(value = "totalViews")
    public int totalViews = 0;

    /**
     * 是否是唯一居所
     */
    @SerializedName(value = "onlyHouse")
    public boolean onlyHouse;

    /**
     * 是否有贷款
     */
    @SerializedName(value = "haveLoan")
    public boolean haveLoan;

    /**
     * south has no initializer, so it reads false when the key is missing.
     */
    @SerializedName(value = "south")
    public boolean south;

    /**
     * 是否满五
     */
    @SerializedName(value = "houseFiveYears")
    public int houseFiveYears;

    /**
     * 房源状态
     */
    @SerializedName(value = "houseStatus")
    public int houseStatus;

    /**
     * 上架时间
     */
    @SerializedName(value = "onSaleTime")
    public long onSaleTime;

    /**
     * 回访截止时间
     */
    @SerializedName(value = "houseFollowDeadLine")
    public long houseFollowDeadLine;

    /**
     * auditType has no default here. HouseSummary maps the same key and documents 2 and 1 as its
     * values.
     */
    @SerializedName(value = "auditType")
    public int auditType;

    /**
     * 乐观锁
     */
    @SerializedName(value = "version")
    public int version;

    /**
     * auditedBefore reads false when absent. HouseSummary maps the same key.
     */
    @SerializedName(value = "auditedBefore")
    public boolean auditedBefore;

    /**
     * 只有经纪人才有, 房源状态
     */
    @SerializedName(value = "houseState")
    public int houseState = 0;

    /**
     * 只有经纪人才有, 咨询数
     */
    @SerializedName(value = "consultingCnt")
    public int consultingCnt = 0;

    /**
     * 只有经纪人才有, 被带看数
     */
    @SerializedName(value = "appointCnt")
    public int appointCnt = 0;


    //bean
    /**
     * 价格变动记录
     */
    @SerializedName(value = "priceChangeHistory")
    public ArrayList<PriceChange> priceChangeHistory;

    /**
     * 客户约看记录
     */
    @SerializedName(value = "houseCustomerList")
    public List<AppointCustomer> houseCustomerList;

    /**
     * 跟进信息
     */
    @SerializedName(value = "houseFollowRecordList")
    public List<FollowRecord> houseFollowRecordList;
}
