package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 
 * @description  列表筛选模型
 */
public class SearchCondition implements Serializable {
    // 按关键词搜索
    @SerializedName("searchByKeyword")
    public String keyword = null;
    // 行政区域ID
    @SerializedName("searchByDistrictId")
    public long districtId = -1;
    // 板块ID
    @SerializedName("searchBySectionId")
    public long sectionId = -1;
    // 按房型
    @SerializedName("searchByHouseModel")
    public int houseModel = -1;
    // 按起止面积查询-起始面积
    @SerializedName("searchByBeginArea")
    public int beginArea = -1;
    // 按起止面积查询-结束面积
    @SerializedName("searchByEndArea")
    public int endArea = -1;
    // 按起止价格查询-起始价格
    @SerializedName("searchByBeginPrice")
    public int beginPrice = -1;
    // 按起止价格查询-结束价格
    @SerializedName("searchByEndPrice")
    public int endPrice = -1;
    // 排序方式
    @SerializedName("searchBySortContidition")
    public int sortCondition = 1;
}
