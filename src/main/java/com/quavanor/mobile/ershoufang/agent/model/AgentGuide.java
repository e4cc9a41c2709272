/*
 * Supplies the titles and link targets for seven agent-guide sections, each parsed from JSON as a
 * title/content pair. Every getter falls back to a built-in default when the parsed value is null
 * or empty: TEXT_1 to TEXT_7 for titles and LINK_1 to LINK_7 for content, paired in order from
 * ability to see-commission detail. The fallback is written back into the field, so after the
 * first read the field holds the default instead of the empty input.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AgentGuide extends BaseModel {

    @SerializedName("ability_title")
    private String abilityTitle;
    @SerializedName("ability")
    private String ability;

    @SerializedName("cooperation_title")
    private String cooperationTitle;
    @SerializedName("cooperation")
    private String cooperation;

    @SerializedName("house_maintenance_title")
    private String houseMaintenanceTitle;
    @SerializedName("house_maintenance")
    private String houseMaintenance;

    @SerializedName("totaldetail_title")
    private String totaldetailTitle;
    @SerializedName("totaldetail")
    private String totaldetail;

    /**
     * The two JSON keys for this pair differ in form, "paycommission_title" versus
     * "pay_commission". Each must match the server exactly, or the field stays null and its getter
     * returns the default.
     */
    @SerializedName("paycommission_title")
    private String paycommissionTitle;
    @SerializedName("pay_commission")
    private String payCommission;

    @SerializedName("publish_sample_title")
    private String publishSampleTitle;
    @SerializedName("publish_sample")
    private String publishSample;

    @SerializedName("see_commision_detail_title")
    private String seeCommisionDetailTitle;
    @SerializedName("see_commision_detail")
    private String seeCommisionDetail;

    /**
     * Default titles returned by the title getters when the server leaves a title null or empty;
     * TEXT_n belongs with LINK_n.
     */
    public static final String TEXT_1 = "合作经纪人权益与义务";
    public static final String TEXT_2 = "合作房源细则";
    public static final String TEXT_3 = "维护细则";
    public static final String TEXT_4 = "合作经纪人专享资源";
    public static final String TEXT_5 = "结佣流程";
    public static final String TEXT_6 = "查看范本";
    public static final String TEXT_7 = "查看详情";

    /**
     * Default link targets returned by the content getters in the same cases; each LINK_n belongs
     * to the section titled by TEXT_n.
     */
    public static final String LINK_1 = "http://www.dwz.cn/2FbAmW";
    public static final String LINK_2 = "http://www.dwz.cn/2FbCpq";
    public static final String LINK_3 = "http://www.dwz.cn/2FbDtI";
    public static final String LINK_4 = "http://dwz.cn/2Fr0vt";
    public static final String LINK_5 = "http://dwz.cn/2FnDwb";
    public static final String LINK_6 = "http://dwz.cn/2Ft1f7";
    public static final String LINK_7 = "http://dwz.cn/2Fr0vt";

    /**
     * Fills in the default lazily. For example, if the JSON had "see_commision_detail_title":"",
     * the first call stores and returns TEXT_7. Later calls skip the replacement because the field
     * is no longer empty.
     */
    public String getSeeCommisionDetailTitle() {
        if(TextUtils.isEmpty(seeCommisionDetailTitle)){
            seeCommisionDetailTitle = TEXT_7;
        }
        return seeCommisionDetailTitle;
    }

    /**
     * Setting null or "" does not blank the title for readers, because the next get call puts
     * TEXT_7 back.
     */
    public void setSeeCommisionDetailTitle(String seeCommisionDetailTitle) {
        this.seeCommisionDetailTitle = seeCommisionDetailTitle;
    }

    public String getSeeCommisionDetail() {
        if(TextUtils.isEmpty(seeCommisionDetail)){
            seeCommisionDetail = LINK_7;
        }
        return seeCommisionDetail;
    }

    public void setSeeCommisionDetail(String seeCommisionDetail) {
        this.seeCommisionDetail = seeCommisionDetail;
    }

    public String getAbilityTitle() {
        if(TextUtils.isEmpty(abilityTitle)){
            abilityTitle = TEXT_1;
        }
        return abilityTitle;
    }

    public void setAbilityTitle(String abilityTitle) {
        this.abilityTitle = abilityTitle;
    }

    public String getCooperationTitle() {
        if(TextUtils.isEmpty(cooperationTitle)){
            cooperationTitle = TEXT_2;
        }
        return cooperationTitle;
    }

    public void setCooperationTitle(String cooperationTitle) {
        this.cooperationTitle = cooperationTitle;
    }

    public String getHouseMaintenanceTitle() {
        if(TextUtils.isEmpty(houseMaintenanceTitle)){
            houseMaintenanceTitle = TEXT_3;
        }
        return houseMaintenanceTitle;
    }

    public void setHouseMaintenanceTitle(String houseMaintenanceTitle) {
        this.houseMaintenanceTitle = houseMaintenanceTitle;
    }

    public String getTotaldetailTitle() {
        if(TextUtils.isEmpty(totaldetailTitle)){
            totaldetailTitle = TEXT_4;
        }
        return totaldetailTitle;
    }

    public void setTotaldetailTitle(String totaldetailTitle) {
        this.totaldetailTitle = totaldetailTitle;
    }

    public String getPaycommissionTitle() {
        if(TextUtils.isEmpty(paycommissionTitle)){
            paycommissionTitle = TEXT_5;
        }
        return paycommissionTitle;
    }

    public void setPaycommissionTitle(String paycommissionTitle) {
        this.paycommissionTitle = paycommissionTitle;
    }

    /**
     * TextUtils.isEmpty treats both null (key absent) and "" (key present but blank) as missing,
     * so either case yields LINK_1.
     */
    public String getAbility() {
        if(TextUtils.isEmpty(ability)){
            ability = LINK_1;
        }
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getCooperation() {
        if(TextUtils.isEmpty(cooperation)){
            cooperation = LINK_2;
        }
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }

    public String getHouseMaintenance() {
        if(TextUtils.isEmpty(houseMaintenance)){
            houseMaintenance = LINK_3;
        }
        return houseMaintenance;
    }

    public void setHouseMaintenance(String houseMaintenance) {
        this.houseMaintenance = houseMaintenance;
    }

    public String getTotaldetail() {
        if(TextUtils.isEmpty(totaldetail)){
            totaldetail = LINK_4;
        }
        return totaldetail;
    }

    public void setTotaldetail(String totaldetail) {
        this.totaldetail = totaldetail;
    }

    public String getPayCommission() {
        if(TextUtils.isEmpty(payCommission)){
            payCommission = LINK_5;
        }
        return payCommission;
    }

    public void setPayCommission(String payCommission) {
        this.payCommission = payCommission;
    }

    public String getPublishSampleTitle() {
        if(TextUtils.isEmpty(publishSampleTitle)){
            publishSampleTitle = TEXT_6;
        }
        return publishSampleTitle;
    }

    public void setPublishSampleTitle(String publishSampleTitle) {
        this.publishSampleTitle = publishSampleTitle;
    }

    public String getPublishSample() {
        if(TextUtils.isEmpty(publishSample)){
            publishSample = LINK_6;
        }
        return publishSample;
    }

    public void setPublishSample(String publishSample) {
        this.publishSample = publishSample;
    }
}
