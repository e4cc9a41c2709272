/*
 * Gson model of one appointment mark on a house, with its id, state, time, a byte for coming with
 * the customer, a cancel reason and a tag. Nested owner, house and owner-comment objects are
 * parsed from the same JSON. It neither extends BaseModel nor implements Serializable, so it
 * cannot be passed where those types are required.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class SubscribeInfo {

    /**
     * 预约标记Id
     */
    @SerializedName("subscribeId")
    public long               subscribeId;
    /**
     * 预约标注状态
     */
    @SerializedName("subscribeState")
    public int                subscribeState;
    /**
     * 预约标注时间
     */
    @SerializedName("subscribeTime")
    public long               subscribeTime;
    /**
     * 是否和客户一起预约
     */
    @SerializedName("withCust")
    public byte               withCust;
    /**
     * 取消预约理由
     */
    @SerializedName("rejectReason")
    public String             rejectReason;
    /**
     * 给此经纪人的TAG
     */
    @SerializedName("titleComment")
    public String 			  titleComment;
    /**
     * 预约房源的业主信息
     */
    @SerializedName("owner")
    public AgentProfile       owner;
    /**
     * 预约房源的简述信息
     */
    @SerializedName("house")
    public HouseSummary       house;
    /**
     *  我给业主的评价（标签和备注）
     */
    @SerializedName("ownerComment")
    public OwnerComment ownerComment;
}
