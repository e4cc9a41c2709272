/*
 * Gson model of an agent's profile detail as the server returns it: identity, contact, store and
 * intermediary data, certification state and rejection reasons, balances and several page URLs.
 * Each field maps to a JSON key through @SerializedName. Extending BaseModel makes it Serializable
 * and adds a baseId.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class AgentDetail extends BaseModel {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_0 = 0;

    /**
     * 分享页面url
     */
    @SerializedName("shareHtmlUrl")
    public String shareHtmlUrl;

    /**
     * 经纪人名片
     */
    @SerializedName("nameCard")
    public String nameCard;
    /**
     * 经纪人经纪证明
     */
    @SerializedName("brokerage")
    public String brokerage;

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;

    /**
     * 经纪人等级
     */
    @SerializedName("agentLevel")
    public int agentLevel;
    /**
     * Parsed as a double, so a value such as 0.1 is held as the nearest binary fraction and needs
     * explicit rounding when formatted.
     */
    @SerializedName("accountBalance")
    public double accountBalance;
    /**
     * The JSON key is spelled "creditRulelUrl" while the field is creditRuleUrl. Only the
     * annotation decides the mapping, so the key must stay exactly as the server sends it.
     */
    @SerializedName("creditRulelUrl")
    public String creditRuleUrl;
    @SerializedName("reliableIntroUrl")//可靠经纪人介绍url
    public String reliableIntroUrl;

    /**
     * 经纪人姓名
     */
    @SerializedName("name")
    public String agentName;
    /**
     * 经纪人头像
     */
    @SerializedName("photo")
    public String photo;


    /**
     * 经纪人电话
     */
    @SerializedName("phone")
    public String phone;

    /**
     * 设定的400电话
     */
    @SerializedName("phone400")
    public String phone400;


    /**
     * 经纪金
     */
    @SerializedName("agentGold")
    public int agentGold;
    @SerializedName("service")
    public String service;
    /**
     * 服务次数
     */
    @SerializedName("serverCount")
    public int serverCount;

    @SerializedName("cityId")
    public long cityId;

    /**
     * 经纪人Id
     */
    @SerializedName("userId")
    public long userId;
    /**
     * idCard is a separate key from idCardNum further down, and both are kept as raw strings.
     */
    @SerializedName("idCard")
    public String idCard;
    /**
     * 门店Id
     */
    @SerializedName("storeId")
    public long storeId;
    @SerializedName("intermediaryId")
    public long intermediaryId;
    /**
     * 中介公司名称
     */
    @SerializedName("intermediaryName")
    public String intermediaryName;

    /**
     * 认证状态
     */
    @SerializedName("auth")
    public int auth;
    /**
     * 拒绝认证原因
     */
    @SerializedName("rejectReason")
    public String rejectReason;
    /**
     * 拒绝认证其他原因
     */
    @SerializedName("rejectOtherReason")
    public String rejectOtherReason;
    /**
     * 身份证号
     */
    @SerializedName("idCardNum")
    public String idCardNum;
    /**
     * Held as an int rather than a boolean, so whatever number the server sends is passed through
     * unchanged.
     */
    @SerializedName("isIntegrity")
    public int isIntegrity;
    /**
     * 经纪人所属门店名称
     */
    @SerializedName("menDianName")
    public String menDianName;
    /**
     * 经纪人服务的板块Id
     */
    @SerializedName("sectionId")
    public int sectionId;
    /**
     * 经纪人服务的区域Id
     */
    @SerializedName("districtId")
    public int districtId;
    /**
     * 经纪人门店地址
     */
    @SerializedName("storeAddress")
    public String storeAddress;

}
