/*
 * Collects the server paths the agent app calls and turns one into a full URL with buildUrl.
 * buildUrl asks IpManager for the settings of the currently selected environment. By UrlType it
 * picks the JSON API host and port, the M-station base or the photo upload base, then appends the
 * given path. Only the JSON type gets a scheme and port added here; the other two bases are used
 * exactly as stored. The path constants are plain strings, so callers pass one of them to
 * buildUrl.
 */
package com.quavanor.mobile.ershoufang.agent.network;

import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;

/**
 * 在本文件中添加相应的调用Url
 */
public class ApiUrls {

    /** 服务器URL的类别，对应IP配置中的IP和端口 */
    public enum UrlType {NET_TYPE_JSON, NET_TYPE_M_STATION, NET_TYPE_PHOTO_UPLOAD}

    /**
     * 构建接口Url
     * @param urlString 接口url，不带最前面的"http://"
     * @param type Url类型
     */
    public static String buildUrl(String urlString, UrlType type) {
        // Starts from the JSON host and port so both hold a value for every type. For M_STATION
        // and PHOTO_UPLOAD the port keeps the JSON value but is never appended.
        String ip = IpManager.getInstance().getJsonIp();
        int port = IpManager.getInstance().getJsonPort();
        // A null type throws NullPointerException here, because Java switches on an enum through
        // its ordinal.
        switch (type) {
            case NET_TYPE_JSON:
                ip = IpManager.getInstance().getJsonIp();
                port = IpManager.getInstance().getJsonPort();
                break;
            case NET_TYPE_M_STATION:
                // urlMc replaces the host entirely. In IpConfigStore's defaults it already carries
                // its scheme and a leading path, so nothing is inserted between it and urlString.
                ip = IpManager.getInstance().getUrlMc();
                break;
            case NET_TYPE_PHOTO_UPLOAD:
                // imageUpload is likewise a complete base with its own scheme in IpConfigStore's
                // defaults.
                ip = IpManager.getInstance().getImageUpload();
        }

        StringBuilder sb = new StringBuilder();
        if (type == UrlType.NET_TYPE_JSON) {
            sb.append("http://");
            sb.append(ip).append(":").append(port);
        } else {
            // The stored base goes in verbatim. If IpManager returned null because it holds no
            // config, StringBuilder appends the text "null".
            sb.append(ip);
        }
        // urlString is appended with no separator or encoding, so it must begin with "/". Query
        // text such as "?data={}" passes through unchanged.
        sb.append(urlString);
        return sb.toString();
    }

    /**
     * Paths for buildUrl. Each begins with a slash because buildUrl inserts none between base and
     * path.
     */
    public static final String LOGIN = "/agent/auth/login";
    public static final String GET_IM_ACCOUNT = "/im/account/get";
    /**
     * SMS and voice captchas are requested through separate paths; VERIFY_CAPTCHA further down
     * checks the code the agent enters.
     */
    public static final String GET_SMS_CAPTCHA = "/sms/captcha/get_sms_captcha";
    public static final String GET_VOICE_CAPTCHA = "/sms/captcha/get_voice_captcha";
    public static final String ACCOUNT_APPEAL = "/agent/auth/account_appeal";
    /**
     * SET_PASSWORD, MODIFY_PASSWORD and CHECK_PASSWORD are distinct endpoints and must not be
     * swapped, although all sit under the same auth prefix.
     */
    public static final String SET_PASSWORD = "/agent/auth/set_pwd";
    public static final String MODIFY_PASSWORD = "/agent/auth/modify_pwd";
    public static final String CHECK_PASSWORD = "/agent/auth/check_password";


    /** 获取广告列表 */
    public static final String AD_LIST = "/agent/my/ad_list";

    /** 房源列表  */
    public static final String SEARCH_HOUSE = "/combine/house/search_house";

    /** 小区列表  */
    public static final String SEARCH_CELL = "/combine/cell/search_cell";

    /** 发起评估 */
    public static final String INSERT_VALUATION = "/valuation/agent_valuation/insert";

    /** 获取经纪人评估 */
    public static final String GET_AGENT_VALUATION = "/valuation/agent_valuation/get_agent_valuation";

    /** 检查评估资格 */
    public static final String CHECK_QUALIFICATION = "/valuation/agent_valuation/check_qualification";

    /** 经纪人通话记录 */
    public static final String AGENT_CALL_LIST = "/combine/call/agent_call_list";

    /** 我的房源列表 */
    public static final String MY_HOUSE_LIST = "/combine/house/myhouse_list";

    /** 分享房源 */
    public static final String AGENT_SHARE = "/agent/share/agent_share";

    /** 我的评估记录 */
    public static final String EVALUATION_RECORD = "/valuation/agent_valuation/evaluation_record";

    /** 评估详情 */
    public static final String EVALUATION_DETAIL = "/combine/house/evaluation_detail";

    /** 房源地图在售列表 */
    public static final String MAP_CELL_SELL_LIST = "/house/agentmap/map_cell_sell_list";

    /** 房源地图评估列表 */
    public static final String MAP_CELL_EVALUATE_LIST = "/house/agentmap/map_cell_evaluate_list";

    /** 地图房源列表 */
    public static final String MAP_HOUSE_LIST = "/house/agentmap/map_house_list";

    /** 经纪人最近通话记录 */
    public static final String LAST_CALL = "/combine/call/agent_last_call";

    /** 根据房主ID获取房源列表 */
    public static final String LIST_BY_OWNER_ID = "/house/agent_house_list/list_by_owner_id";

    /** 收藏房源列表 */
    public static final String COLLECT_HOUSE_LIST = "/house/agent_house_list/collect_house_list";

    /** 经纪人我负责的房源  */
    public static final String MY_GARRISON = "/house/station/agent_my_garrison";

    /** 经纪人申请负责房源  */
    public static final String APPLY_GARRISON = "/house/station/agent_apply_garrison";

    /** 收藏房源群发-分享列表 */
    public static final String GROUP_SENT_HOUSES = "/house/agent_house_list/group_sent_houses";

    /** 约看客户列表.*/
    public static final String BUYER_SUBSCRIBE_LIST = "/order/agent_customer/buyer_subcribe_list";

    /** 取消收藏 */
    public static final String CANCEL_FAVORITE = "/agent/favorite/cancel";

    /** 添加批注*/
    public static final String ADD_HOUSE_COMMENT = "/house/comment/add";

    /** 小区房源列表 */
    public static final String HOUSE_LIST_BY_CELL = "/house/cell/house_list_by_cellid";

    /** 经纪人查询此小区是否已经被驻区 */
    public static final String GET_CELL_CONTAINING_STATION = "/cell/station/get_cell_containing_station";

    /** 经纪人申请小区驻区 */
    public static final String ADD_STATION = "/cell/station/add_station";

    /** 经纪人取消小区驻区 */
    public static final String CANCEL_STATION = "/cell/station/cancel_station";

    /** 房源搜索列表 */
    public static final String SEARCH_HOUSE_BY_KEYWORD = "/house/house/search_by_keyword";

    /** 今日看房列表  */
    public static final String TODAY_LOOK_HOUSE_LIST = "/order/agentsubscribe/today_look_house_list";

    /** 经纪人房源通话记录 */
    public static final String HOUSE_CALL_LIST = "/combine/call/house_call_list";

    /** 经纪人给房源打电话 */
    public static final String CALL_HOUSE_400 = "/combine/call/call_house_400";

    /** 获取通话记录和信息接口 */
    public static final String GET_CALL_INFO = "/combine/call/get_callinfo";

    /** 上报房源销售状态 */
    public static final String REPORT_SALE = "/combine/house/report_sale";

    /** 业主改价记录接口 */
    public static final String OWNER_CHANGE_PRICE_LIST = "/house/buyer/owner_changprice_list";

    /** 获取剩余信息 */
    public static final String REMAIN_INFO = "/combine/remain/remain_info";

    /** 房源评估列表 */
    public static final String HOUSE_VALUATIONS = "/valuation/valuation/house_valuations";

    /** 上报房源销售状态 */
    public static final String REPORT_SALE_FLOW = "/combine/house/report_sale";

    /** 添加房源批准接口 */
    public static final String ADD_APPROVAL = "/valuation/approval/add";

    /** 取消房源批准接口 */
    public static final String CANCEL_APPROVAL = "/valuation/approval/cancel";

    /** 添加评估房源批注接口 */
    public static final String ADD_VALUATION_COMMENT = "/valuation/comment/add";

    /** 修改预约时间 */
    public static final String UPDATE_SUBSCRIBE_TIME = "/flow/order/agentsubscribe/update_subscribe_time";

    /** 查询看房时间 */
    public static final String FIND_HOUSE_LOOK_TIME = "/combine/agentsubscribe/findhouselooktime";

    /** 预约带看列表 */
    public static final String SUBSCRIBE_LIST = "/combine/agentsubscribe/list";


    /**
     * The constant itself carries the literal query "?data={}". buildUrl does not touch the
     * braces, so the built URL still contains them.
     */
    public static final String HOUSE_DETAIL = "/house/house/detail?data={}";
    /**
     * Extra house details come from a separate path with no query template.
     */
    public static final String HOUSE_DETAIL_EXTRA_INFO = "/house/house/house_detail_extra_info";


    /**
     * Same literal "?data={}" query as HOUSE_DETAIL, kept as is by buildUrl.
     */
    public static final String GARRISON_LIST = "/house/station/agent_garrison_list?data={}";

    /**
     * Detail of a buyer's booking, under the order prefix rather than the combine prefix used by
     * the subscribe lists.
     */
    public static final String BUYER_SUBSCRIBE_DETAIL = "/order/buyerscribe/detail";

    /**
     * Fetches the contact phone number under the agent's own "my" prefix.
     */
    public static final String GET_CONTACT_PHONE = "/agent/my/get_contact_phone";


    /** 经纪人房源驻区 */
    public static final String ADD_HOUSE_STATION = "/house/station/add_house_station";

    /** 经纪人取消房源驻区 */
    public static final String CANCEL_HOUSE_STATION = "/house/station/cancel_house_station";

    /** 上传经纪人当前地理位置 */
    public static final String REPORT_LOCATION = "/agent/report/report_location";

    /** 取得经纪人列表 */
    public static final String GET_AGENTS_LIST = "/agent/user/get_agents_list";

    /** 经纪人详情 */
    public static final String AGENT_DETAIL = "/combine/agent/agent_detail";

    /** 我的信用 */
    public static final String MY_CREDIT = "/agent/my/my_credit";

    /**
     * 我发出的评价
     */
    public static final String MY_COMMENTS_SENT = "/agent/comment/my_send";

    /**
     * 我收到的评价
     */
    public static final String MY_COMMENTS_RECEIVED = "/agent/comment/my_receive";

    /**
     * 信用记录
     */
    public static final String CREDIT_RECORD = "/agent/my/credit_record";

    /**
     * 未评价的经纪人
     */
    public static final String AGENT_NOT_COMMENTED = "/combine/agentsubscribe/agentnotcommented";


    /**
     * 历史房源列表
     */
    public static final String HOUSE_HISTORY_LIST = "/house/history/list";

    /**
     * 经纪人列表
     */
    public static final String CREDIT_AGENT_LIST = "/credit/comment_house/agent_list";

    /**
     * 添加预约带看
     */
    public static final String ADD_SUBSCRIBE = "/flow/order/agentsubscribe/add";

    /**
     * 校验支付密码
     */
    public static final String CHECK_PAY_PASS = "/order/payment/checkpaypass";

    /**
     * 提现结算
     */
    public static final String WITHDRAW = "/agent/my/withdraw";


    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PASS = "/order/payment/setpaypass";

    /**
     * 获取提现账号
     */
    public static final String GET_PAY_ACCOUNT = "/agent/my/get_pay_account";

    /**
     * 绑定提现账号
     */
    public static final String BIND_PAY_ACCOUNT = "/agent/my/bind_pay_account";

    /**
     * 解绑提现账号
     */
    public static final String UNBIND_PAY_ACCOUNT = "/agent/my/unbind_pay_account";

    /**
     * 校验验证码
     */
    public static final String VERIFY_CAPTCHA = "/sms/captcha/verify_captcha";

    /**
     * 公司列表
     */
    public static final String COMPANY_LIST = "/agent/company/company_list_by_city_id";

    /**
     * 门店列表
     */
    public static final String STORE_LIST = "/agent/store/store_list_by_company_id";

    /**
     * 账单明细
     */
    public static final String BILL_DETAIL = "/agent/my/bill_detail";

    /**
     * 添加经纪人认证
     */
    public static final String ADD_AGENT_ATTEST = "/agent/agent/add_agent_attest";

    /**
     * 添加声明
     */
    public static final String ADD_DECLARATION = "/agent/my/add_declaration";

    /**
     * 账户余额
     */
    public static final String WALLET = "/agent/my/wallet";

    /**
     * 银行列表
     */
    public static final String BANK_LIST = "/cell/bank/list";


    /**
     * 城市列表
     */
    public static final String CITIES = "/cell/china_region/cities";

    /**
     * 省份列表
     */
    public static final String PROVINCES = "/cell/china_region/provinces";

}
