/*
 * Gson model of one appointment on a house between an agent and a customer, holding its status,
 * time window, timestamps and brokerage.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class Appointment extends BaseModel {

    /**
     * The JSON key is "id" but the field is appointmentId. Code uses the Java name while the
     * payload uses the short one. All time fields in this class are long values kept exactly as
     * sent, with no unit conversion here.
     */
    @SerializedName("id")
    public long   appointmentId;
    /**
     * 预约房源ID
     */
    @SerializedName("houseId")
    public long   houseId;
    /**
     * 经纪人ID
     */
    @SerializedName("agentId")
    public long   agentId;
    /**
     * 客户ID
     */
    @SerializedName("custId")
    public long   custId;
    /**
     * 预约来源
     */
    @SerializedName("receptionType")
    public int    receptionType;
    /**
     * 预约最后一次提交时间
     */
    @SerializedName("lastActionTime")
    public long   lastActionTime;
    /**
     * 预约创建时间
     */
    @SerializedName("createTime")
    public long   createTime;
    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    public long   updateTime;
    /**
     * 预约状态
     */
    @SerializedName("appointStatus")
    public int    appointStatus;
    /**
     * 预约时间类型
     */
    @SerializedName("appointTimeType")
    public int    appointTimeType;
    /**
     * 预约开始时间
     */
    @SerializedName("appointTimeStart")
    public long   appointTimeStart;
    /**
     * 预约结束时间
     */
    @SerializedName("appointTimeEnd")
    public long   appointTimeEnd;

    /**
     * 佣金
     */
    @SerializedName("brokerage")
    public String brokerage;
}
