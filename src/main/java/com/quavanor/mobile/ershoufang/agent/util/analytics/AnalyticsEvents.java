/*
 * Holds the event id strings the app reports to Umeng analytics, grouped by screen in the Chinese
 * label comments, plus one static method that sends an id. Callers pass one of these constants to
 * trackEvent, which forwards it to MobclickAgent.onEvent with the application instance as context.
 * Nothing here stores state or checks ids: any string given to trackEvent is sent as it is. The
 * constant values are what gets recorded, so renaming a field changes nothing in the reports,
 * while changing a value records the event under a different id.
 */
package com.quavanor.mobile.ershoufang.agent.util.analytics;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * All members are static, so callers use AnalyticsEvents.EVENT_… and trackEvent directly without
 * an instance.
 */
public class AnalyticsEvents {

	// 搜索我的房源
	public final static String EVENT_HOUSE_OWNER = "event_id_fdd_house_owner";
	// 搜索代抄房
	public final static String EVENT_HOUSE_CALL = "event_id_fdd_house_call";
	// 搜索
	public final static String EVENT_HOUSE_SEARCH = "event_id_fdd_house_search";
	// 搜索按钮-代抄房-地区
	public final static String EVENT_HOUSE_CALL_SEARCH_DISTRICT = "event_id_fdd_house_call_search_district";
	// 搜索按钮-代抄房-总价
	public final static String EVENT_HOUSE_CALL_SEARCH_PRICE = "event_id_fdd_house_call_search_price";
	// 搜索按钮-代抄房-户型
	public final static String EVENT_HOUSE_CALL_SEARCH_HOUSEMODULE = "event_id_fdd_house_call_search_housemodule";
	// 搜索按钮-代抄房-排序
	public final static String EVENT_HOUSE_CALL_SEARCH_SORT = "event_id_fdd_house_call_search_sort";
	// 搜索按钮-我的房源-地区
	public final static String EVENT_HOUSE_OWNER_SEARCH_DISTRICT = "event_id_fdd_house_owner_search_district";
	// 搜索按钮-我的房源-总价
	public final static String EVENT_HOUSE_OWNER_SEARCH_PRICE = "event_id_fdd_house_owner_search_price";
	// 搜索按钮-我的房源-户型
	public final static String EVENT_HOUSE_OWNER_SEARCH_HOUSEMODULE = "event_id_fdd_house_owner_search_housemodule";
	// 搜索按钮-我的房源-排序
	public final static String EVENT_HOUSE_OWNER_SEARCH_SORT = "event_id_fdd_house_owner_search_sort";
	// 房源详情
	public final static String EVENT_HOUSE_DETAIL = "event_id_fdd_house_detail";
	// 房源详情-订阅
	public final static String EVENT_HOUSE_DETAIL_SUBSCRIBE = "event_id_fdd_house_detail_subscribe";
	
	/**
	 * Has no label comment; its value differs from EVENT_PUBLISH_RULE only by the house segment,
	 * so the two are recorded as separate events.
	 */
	public final static String EVENT_PUBLISH_HOUSE_RULE = "event_id_publish_house_rule";
	
	// 发房成功
    public final static String EVENT_PUBLISH_RULE = "event_id_publish_rule";
    
    //app启动
    public final static String EVENT_APP_LAUNCH = "event_id_app_lauch";
    
    //主页
     //Banner
    public final static String EVENT_MAIN_BANNER = "event_id_main_banner";
    /**
     * Sits in the main-page group next to the banner and 我的 ids but has no label comment of its
     * own.
     */
    public final static String EVENT_MAIN_MESSAGE = "event_id_main_message";
    //我的
    public final static String EVENT_MAIN_MY = "event_id_main_my";
    //我的房源
    public final static String EVENT_MAIN_MY_HOUSE = "event_id_main_my_house";
     
    //接待客户
    public final static String EVENT_MAIN_RECEIVE_CUSTOMER = "event_id_main_receive_customer";
    
    //我要发房
    public final static String EVENT_MAIN_FDD_HOUSE = "event_id_main_fdd_house";
    
    //订阅住家
    public final static String EVENT_MAIN_SUBSCRIBE_OWNER = "event_id_main_subscribe_owner";
    
    //代抄房
    public final static String EVENT_MAIN_PUBLIC_HOUSE = "event_id_main_public_house";
    
    //我的-个人信息预览按钮
    public final static String EVENT_MY_INFO_PREVIEW = "event_id_my_info_preview";
    
    //我的-认证点击
    public final static String EVENT_MY_CERTIFICATION = "event_id_my_certification";
    
    //我的房源-代抓房列表-点击时
    public final static String EVENT_MYHOUSE_PUBLIC_HOUSE = "event_id_myhouse_public_house";
    
    //我的房源-代抓房列表-预览按钮
    public final static String EVENT_MYHOUSE_PREVIEW = "event_id_myhouse_preview";
    
    //我的房源-代抓房列表-跟进按钮
    public final static String EVENT_MYHOUSE_FOLLOWUP = "event_id_myhouse_followup";
    
    //我的房源-代抓房列表-编辑按钮
    public final static String EVENT_MYHOUSE_EDIT = "event_id_myhouse_edit";
    
    //我的房源-代抓房列表-分享按钮
    public final static String EVENT_MYHOUSE_SHARE = "event_id_myhouse_share";
    
    //我的房源-维护房源页面-点击时
    public final static String EVENT_MYHOUSE_MAINTENANCE_DETAIL = "event_id_myhouse_maintenance_detail";
    
    //我的房源-代抓房详情-房源详情
    public final static String EVENT_MYHOUSE_HOUSE_DETAIL = "event_id_myhouse_house_detail";
    
    //我的房源-代抓房详情-分享按钮
    public final static String EVENT_MYHOUSE_DETAIL_SHARE = "event_id_myhouse_detail_share";
    
    //我的房源-代抓房详情-跟进按钮
    public final static String EVENT_MYHOUSE_DETAIL_FOLLOWUP = "event_id_myhouse_detail_followup";
    
    //我的房源-代抓房详情-编辑按钮
    public final static String EVENT_MYHOUSE_DETAIL_EDIT = "event_id_myhouse_detail_edit";
    
    //我的房源-代抓房详情-房源描述条目
    public final static String EVENT_MYHOUSE_DETAIL_DES = "event_id_myhouse_detail_des";
    
    //我的房源-代抓房详情-开盘时间
    public final static String EVENT_MYHOUSE_DETAIL_OPEN = "event_id_myhouse_detail_open";
    
    //我的房源-代抓房详情-联系客户
    public final static String EVENT_MYHOUSE_DETAIL_CONTACT_CUSTOMER = "event_id_myhouse_detail_contact_customer";
    
    /**
     * 我的房源-代抓房详情-给客户留言点击
     */
    public final static String EVENT_MYHOUSE_DETAIL_LEAVE_MESSAGE = "event_id_myhouse_detail_leave_message";

    //代抄房-推荐客户-联系客户
    public final static String EVENT_CUSTOMER_CONTACT = "event_id_customer_contact";
    
	/**
	 * Uses the application-wide instance from AgentApplication.getInstance() as the Context, so
	 * any class can call it without an Activity at hand. The event string is forwarded unchecked,
	 * so a mistyped id is sent under that spelling.
	 */
	public static void trackEvent(String event) {
		MobclickAgent.onEvent(AgentApplication.getInstance(), event);
	}
}
