/*
 * House record from HouseDetail, extended with follow-up data: a consult count, the latest
 * follow-up time, an int status drawn from STATUS_1 to STATUS_4, and lists of TrackRecord and
 * CustomerDetail entries.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 房源跟进
 *
 */
public class HouseFollowUp extends HouseDetail {

    /**
     * @description 跟进状态
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;

    @SerializedName("consultCount")//咨询次数
    public int consultCount = 0;
    /**
     * The initializer stamps the construction time in milliseconds, so a record built in code
     * holds that time until it is set.
     */
    @SerializedName("recentTrackTime")//最近跟进时间
    public long recentTrackTime = System.currentTimeMillis();
    @SerializedName("houseStatue")//跟进状态
    public int houseStatue = STATUS_1;
    @SerializedName("trackRecords")
    public ArrayList<TrackRecord> trackRecords = null;
    @SerializedName("customerRecords")//客户跟进记录
    public ArrayList<CustomerDetail> customerRecords = null;


}
