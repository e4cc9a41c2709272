/*
 * Builds and sends the agent app's HTTP calls. Each public method turns its arguments into a path,
 * with ids, codes and URL-encoded keywords as segments, and most also build a JSONObject body. It
 * then picks a Gson target type through a TypeToken and hands everything to a JsonObjectRequest
 * that is sent at once. Results never come back as return values: they reach the caller through
 * the DataCallback, and the method returns only the request key. One lazily created shared
 * instance holds the Context taken from AppHelper, and the class itself imposes no order on its
 * calls.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import android.content.Context;

import com.android.volley.Request;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.model.AgentCounters;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.model.Intermediary;
import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;
import com.quavanor.mobile.ershoufang.agent.model.LoginResult;
import com.quavanor.mobile.ershoufang.agent.model.ServerContact;
import com.quavanor.mobile.ershoufang.agent.model.PushMessage;
import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;
import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;
import com.quavanor.mobile.ershoufang.agent.network.ApiUrls;
import com.quavanor.mobile.ershoufang.agent.network.ApiUrls.UrlType;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.AppHelper;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.network.request.JsonObjectRequest;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Wrapper over the agent JSON endpoints. Each method builds its URL with ApiUrls.buildUrl and
 * NET_TYPE_JSON, wraps it in a JsonObjectRequest and sends it under a fixed key, which it also
 * returns. Repeated calls to one method therefore reuse the same key. Across this class the last
 * flag is true exactly when the request method is GET or DELETE.
 */
public class AgentApi {

    /**
     * The single shared instance, created on the first getInstance call. It is public and
     * non-final, so assigning it elsewhere replaces it for every later caller.
     */
    public static AgentApi instance;
    /**
     * Read once in the constructor from AppHelper.getContext and passed to every JsonObjectRequest
     * built here; nothing in this class reassigns it afterwards.
     */
    private Context context;

    public static final int CATEGORY_ONE = 1;
    public static final int CATEGORY_TWO = 2;
    public static final int CATEGORY_THREE = 3;
    public static final int CATEGORY_FOUR = 4;
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    public static final int SORT_DEFAULT = 3;

    public static final int NONE = 0;

    /**
     * Protected rather than private, so a subclass can call it; getInstance itself always
     * constructs a plain AgentApi. Whatever context AppHelper returns at that moment is kept for
     * the life of the instance.
     */
    protected AgentApi() {
        context = AppHelper.getContext();
    }

    /**
     * Lazy creation: the first call builds the instance and reads the Context, and later calls
     * return that same object without asking AppHelper again.
     */
    public static AgentApi getInstance() {
        if (instance == null) {
            instance = new AgentApi();
        }
        return instance;
    }

    /**
     * Simple class name, used as the log tag in the catch blocks that report through
     * LogUtils.logError.
     */
    private static final String TAG = AgentApi.class.getSimpleName();

    /**
     * The caller supplies the whole body and nothing is added here, so its fields reach the
     * request exactly as given; the reply is mapped to LoginResult.
     */
    public String login(JSONObject jsonObject, DataCallback<LoginResult> callback) {
        String key = "login";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/login", UrlType.NET_TYPE_JSON);
        // The anonymous TypeToken subclass keeps the generic type at run time so Gson can map the
        // reply, which type erasure would otherwise hide; every method repeats this idiom.
        Type type = new TypeToken<LoginResult>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * The int parameter named authCode is sent under the JSON key "type", not as a code value. For
     * example, cellphone "x" and authCode 1 give the body {"cellphone":"x","type":1}.
     */
    public String getAuthCode(DataCallback callback, String cellphone, int authCode) {
        String key = "getAuthCode";
        JsonObjectRequest dataRequest;

        String url = ApiUrls.buildUrl("/agent/auth_code", UrlType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null value removes the key instead of storing null, so a null
        // cellphone yields a body without "cellphone". The catch only prints the stack trace, and
        // the request is still sent with whatever keys were set.
        try {
            jsonObject.put("cellphone", cellphone);
            jsonObject.put("type", authCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Type type = new TypeToken<String>() {
        }.getType();

        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * Same body shape and key mapping as getAuthCode; only the endpoint differs, voice_auth_code
     * instead of auth_code.
     */
    public String getVoiceAuthCode(DataCallback callback, String cellphone, int authCode) {
        String key = "getVoiceAuthCode";
        JsonObjectRequest dataRequest;

        String url = ApiUrls.buildUrl("/agent/voice_auth_code", UrlType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cellphone", cellphone);
            jsonObject.put("type", authCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Type type = new TypeToken<String>() {
        }.getType();

        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * The int parameter already uses the name type, so the Gson Type local further down is called
     * type1.
     */
    public String setAgentPassword(DataCallback callback, String username, String password,
                                   String authcode, String channel, int type) {
        String key = "setAgentPassword";
        JsonObjectRequest dataRequest;

        String url = ApiUrls.buildUrl("/agent/set_pwd", UrlType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        // All five arguments go into the body under their own names, and any that are null are
        // left out of the JSON rather than sent as null.
        try {
            jsonObject.put("username", username);
            jsonObject.put("authcode", authcode);
            jsonObject.put("password", password);
            jsonObject.put("channel", channel);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Type type1 = new TypeToken<String>() {
        }.getType();

        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type1, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * The three ids become path segments in this order: agentId 7, houseId 42 and vHouseId 3 give
     * "/agent/7/house/42/info/3". No body object is passed.
     */
    public String getHouseInfo(DataCallback<HouseDetail> callback, long agentId, long houseId, int vHouseId) {
        String key = "";
        JsonObjectRequest dataRequest;

        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/" + houseId + "/info/" + vHouseId,
                UrlType.NET_TYPE_JSON);
        Type type1 = new TypeToken<HouseDetail>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type1, null, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取城市列表
     */
    public String getCityList(DataCallback<ArrayList<TableCity>> callback, long cityId) {
        // The city id is the only input and sits in the path, so cityId 5 gives "/agent/city/5";
        // the reply is mapped to a list of TableCity objects.
        String key = "";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/city/" + cityId, UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ArrayList<TableCity>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, null, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 找房
     */
    public String searchHouse(long agentId, JSONObject jsonObject, DataCallback<String> callback) {
        // The caller's filter object is passed through unchanged, and the reply is kept as a raw
        // String, so any parsing is left to the callback.
        String key = "searchHouse";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/list", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 请求拨打电话，respAgentId 大于 0 时作为 idRequest 传递
     */
    public String requestCall(DataCallback callback, long agentId, long targetId, long respAgentId) {
        String key = "requestCall";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/callRecords/call/" + targetId, UrlType.NET_TYPE_JSON);

        // agentId and targetId appear in the path and again in the body.
        JSONObject object = new JSONObject();
        try {
            object.put("agentId", agentId);
            object.put("targetId", targetId);
            if (respAgentId > 0) {
                // The id is written as a JSON string, not a number: respAgentId 15 produces
                // "idRequest":"15".
                object.put("idRequest", String.valueOf(respAgentId));
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, object, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 声明业主认购
     */
    public String subscribeOwner(DataCallback<com.quavanor.mobile.ershoufang.agent.model.AppointmentQuota> callback, long agentId, long ownerId,
                                 long custId, long houseId, long custSubscribeId, long time, boolean asChainCust) {
        // Sent as a PUT to the same subscribes path that getOwnerSubscribe reads with GET; the
        // reply is mapped to AppointmentQuota.
        String key = "subscribeOwner";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/owner/subscribes", UrlType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ownerId", ownerId);
            jsonObject.put("houseId", houseId);
            jsonObject.put("time", time);
            // The boolean parameter asChainCust is written under the key "withCust". ownerId,
            // houseId, time and this flag are sent on every call.
            jsonObject.put("withCust", asChainCust);
            // custId and custSubscribeId are optional: a zero or negative value leaves its key
            // out. For example, custId 0 with custSubscribeId 9 sends only "custSubscribeId":9 of
            // the two.
            if (custId > 0)
                jsonObject.put("custId", custId);
            if (custSubscribeId > 0)
                jsonObject.put("custSubscribeId", custSubscribeId);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }

        Type type = new TypeToken<com.quavanor.mobile.ershoufang.agent.model.AppointmentQuota>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取业主认购
     */
    public String getOwnerSubscribe(DataCallback<List<SubscribeInfo>> callback,
                                    long agentId, int pageNo, int pageSize) {
        // The paging fields are passed to JsonObjectRequest as the body object of a GET, next to
        // the agent id in the path.
        String key = "getOwnerSubscribe";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/owner/subscribes", UrlType.NET_TYPE_JSON);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        Type type = new TypeToken<List<SubscribeInfo>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取接待记录
     */
    public String getCustomerSubscribe(DataCallback<List<ReceptionRecord>> callback,
                                       long agentId, int pageNo, int pageSize) {
        // Uses the same pageNo/pageSize body shape as getOwnerSubscribe, but reads the receptions
        // path and maps the items to ReceptionRecord.
        String key = "getCustomerSubscribe";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/receptions", UrlType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        Type type = new TypeToken<List<ReceptionRecord>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取剩余次数
     */
    public String getRemainSubscribeCount(DataCallback<String> callback, long agentId) {
        // The key string differs from the method name. Only the agent id is sent, in the path, and
        // the count comes back as a String.
        String key = "getAgentRemainSubscribeCount";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/remain_cnt", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, null, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 黄金经纪人信息，infoType 取自 postBody
     */
    public String getGoldAgentInfo(long agentId, JSONObject postBody, DataCallback<String> callback) {
        String key = "publishHouse";
        JsonObjectRequest dataRequest;
        // infoType is read from the body with optString, which returns an empty string when the
        // key is absent, so the path then ends at "agent_info/". With agentId 7 and infoType "2"
        // the path is "/agent/7/gold/agent_info/2". A null postBody throws before any request is
        // built, and the full body, infoType included, is still sent.
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/gold/agent_info/"
                + postBody.optString("infoType"), UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, postBody, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 根据输入的关键字查询楼盘列表
     */
    public String getCellList(long agentId, String keyword, int cityCode, int type, JSONObject jsonObject, DataCallback<ArrayList<CommunityInfo>> callback) {
        // The int parameter is named type, so the Gson Type local is type1; the int ends up as the
        // last path segment.
        String key = "getCellList";
        JsonObjectRequest dataRequest;
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into "+". For example, agentId 7, cityCode 21, keyword "a b" and type 1 give
        // "/agent/7/cell/21/a+b/1". A null keyword throws before the request is built.
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/cell/" + cityCode + "/"
                + URLEncoder.encode(keyword) + "/" + type, UrlType.NET_TYPE_JSON);
        Type type1 = new TypeToken<ArrayList<CommunityInfo>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type1, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 发布房源
     */
    public String publishHouse(long agentId, JSONObject jsonObject, DataCallback<ServerContact> callback) {
        // POSTs to the bare "/agent/{id}/house" path, the same path editMyHouse uses with PUT; the
        // reply is mapped to ServerContact.
        String key = "publishHouse";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ServerContact>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 发布房源前校验发布条件
     */
    public String publishHousePreCheck(long agentId, JSONObject jsonObject, DataCallback<String> callback) {
        // Posts the caller's body to the pre_condition path and leaves the result as a String for
        // the callback to read.
        String key = "publishHousePreCheck";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/pre_condition", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 我的房源列表
     */
    public String getMyHouseList(long agentId, JSONObject jsonObject, DataCallback<ArrayList<HouseSummary>> callback) {
        // The caller's JSONObject carries whatever filters or paging the list needs for this GET;
        // the reply is mapped to HouseSummary items.
        String key = "getMyHouseList";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/my_house/list", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ArrayList<HouseSummary>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 修改我的房源
     */
    public String editMyHouse(long agentId, JSONObject jsonObject, DataCallback<String> callback) {
        // PUT on the house path with no house id in the URL, so any house id can only come from
        // the caller's body here.
        String key = "editMyHouse";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 我的房源跟进
     */
    public String followMyHouse(long agentId, long houseId, JSONObject jsonObject, DataCallback<String> callback) {
        // The house id sits in the path, and the follow-up details come from the caller's body
        // unchanged.
        String key = "followMyHouse";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/" + houseId + "/follow_up", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 房源上下架
     */
    public String updateMyHouseState(long agentId, long houseId, int action, JSONObject jsonObject, DataCallback<String> callback) {
        // action becomes a path segment without any check: houseId 42 and action 1 give
        // ".../house/42/onoff/1".
        String key = "updateMyHouseState";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/" + houseId + "/onoff/" + action,
                UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 验证授权码
     */
    public String verifyAuthCode(String newPhone, String authCode, DataCallback<String> callback) {
        // No agent id is involved. The phone and code go in the body under "cellphone" and
        // "authcode", the same key spellings setAgentPassword uses.
        String key = "verifyAuthCode";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/verify_auth_code", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cellphone", newPhone);
            jsonObject.put("authcode", authCode);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 修改手机号
     */
    public String modifyTelephoneNumber(long agentId, String newPhone, String authCode, DataCallback<String> callback) {
        String key = "modifyTelephoneNumber";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/editphone", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            // These keys differ from verifyAuthCode: the phone goes under "agentPhone" and the
            // code under "authCode" with a capital C.
            jsonObject.put("agentId", agentId);
            jsonObject.put("agentPhone", newPhone);
            jsonObject.put("authCode", authCode);
            // The session key is read from AgentPrefs at call time, so each call sends the value
            // current at that moment; a null session key leaves "token" out of the body.
            jsonObject.put("token", AgentPrefs.getInstance().getSessionKey());
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        dataRequest = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取经纪人信息
     */
    public String getAgentInfo(long agentId, DataCallback<AgentDetail> callback) {
        // The path keeps a trailing slash after myInfo. No body object is passed, and the reply is
        // mapped to AgentDetail.
        String key = "getAgentInfo";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/myInfo/", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<AgentDetail>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, null, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 根据输入的关键字查询公司列表
     */
    public String getCompanyList(long agentId, long cityCode, String keyword, JSONObject jsonObject, DataCallback<ArrayList<Intermediary>> callback) {
        // The keyword is encoded as in getCellList: agentId 7, cityCode 21 and keyword "abc" give
        // "/agent/7/intermediary/21/abc".
        String key = "getCompanyList";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/intermediary/" + cityCode + "/"
                + URLEncoder.encode(keyword), UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ArrayList<Intermediary>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 门店列表
     */
    public String getMenDianList(long agentId, long cityId, JSONObject jsonObject, DataCallback<ArrayList<IntermediaryInfo>> callback) {
        // Same path prefix as getCompanyList but without a keyword segment, so cityId 21 gives
        // "/agent/7/intermediary/21"; items are mapped to IntermediaryInfo.
        String key = "getMenDianList";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/intermediary/" + cityId, UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ArrayList<IntermediaryInfo>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }


    /**
     * 报备房源已售
     */
    public String reportHouseSold(long agentId, long houseId, int reportReason, String remark, DataCallback callback) {
        // The body repeats agentId and houseId next to the reason code, and a null remark leaves
        // "remark" out of the body.
        String key = "reportHouseSold";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/report_sold", UrlType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", agentId);
            jsonObject.put("houseId", houseId);
            jsonObject.put("reportReason", reportReason);
            jsonObject.put("remark", remark);
        } catch (Exception e) {
        }
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }

    /**
     * 收藏/取消收藏房源
     */
    public String collectHouse(long agentId, long houseId, int act, DataCallback<String> callback) {
        // act is the last path segment, so houseId 42 and act 1 give ".../house/collect/42/1". No
        // body object is passed, and building the URL before the key has no effect, since neither
        // depends on the other.
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/collect/" + houseId + "/" + act,
                UrlType.NET_TYPE_JSON);
        String key = "collectHouse";
        JsonObjectRequest request;
        Type type = new TypeToken<String>() {
        }.getType();
        request = new JsonObjectRequest(context, Request.Method.PUT, url, callback, true, false, type, null, false);
        request.send(key);
        return key;
    }

    /**
     * 获取收藏房源列表
     */
    public String getCollectHouseList(long agentId, int pageNo, int pageSize, DataCallback<ArrayList<HouseSummary>> callback) {
        // The paging values go in the body object, and the items map to HouseSummary, the same
        // type getMyHouseList uses.
        String key = "getCollectHouseList";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/house/collect", UrlType.NET_TYPE_JSON);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        Type type = new TypeToken<ArrayList<HouseSummary>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取消息列表
     */
    public String getMyMessage(long agentId, int pageNo, int pageSize, DataCallback<ArrayList<PushMessage>> callback) {
        // The body is built before the URL here, an order with no effect on the result; the
        // messages map to PushMessage items.
        String key = "getMyMessage";
        JsonObjectRequest dataRequest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/messages", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<ArrayList<PushMessage>>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 删除自己的房源
     */
    public String deleteMyHouse(long agentId, long houseId, DataCallback<String> callback) {
        // The only DELETE in this class; the reply is read as a String.
        String key = "deleteMyHouse";
        JsonObjectRequest dataRequest;
        // Both ids appear in the path and again in the body of this DELETE request.
        String path = "/agent/" + agentId + "/house/" + houseId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", agentId);
            jsonObject.put("houseId", houseId);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }
        String url = ApiUrls.buildUrl(path, UrlType.NET_TYPE_JSON);

        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.DELETE, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * 获取红点数量
     */
    public String getRedDot(long agentId, DataCallback<AgentCounters> callback) {
        // agentId goes both into the path and into the body, and the counters come back mapped to
        // AgentCounters.
        String key = "getRedDot";
        JsonObjectRequest dataRequest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", agentId);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }

        String url = ApiUrls.buildUrl("/agent/" + agentId + "/reddot", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<AgentCounters>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.GET, url, callback, true, false, type, jsonObject, true);
        dataRequest.send(key);
        return key;
    }

    /**
     * The parameter loginTpye is sent under "status", while deviceType is fixed at 2 on every
     * call.
     */
    public String bindDeviceWithPush(DataCallback callback, long agentId, String cid, int loginTpye, int regionCode) {
        String key = "bindDeviceWithPush";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/devices", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceType", 2);
            jsonObject.put("deviceToken", cid);
            // The cid is written to the debug log before the remaining fields are added to the
            // body.
            LogUtils.logDebug("getuigetuigetuigetuigetuigetuigetuigetuigetuigetuigetuigetuigetuigetuigetui", cid);
            jsonObject.put("status", loginTpye);
            jsonObject.put("regionCode", regionCode);
        } catch (Exception e) {
            LogUtils.logError(TAG, "e:", e);
        }

        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, jsonObject, false);
        dataRequest.send(key);
        return key;
    }


    /**
     * 提交认证
     */
    public String auth(long agentId, JSONObject postBody, DataCallback<String> callback) {
        // The caller-built postBody is posted unchanged to the attest/add path, and the reply is
        // kept as a String.
        String key = "auth";
        JsonObjectRequest dataRequest;
        String url = ApiUrls.buildUrl("/agent/" + agentId + "/attest/add", UrlType.NET_TYPE_JSON);
        Type type = new TypeToken<String>() {
        }.getType();
        dataRequest = new JsonObjectRequest(context, Request.Method.POST, url, callback, true, false, type, postBody, false);
        dataRequest.send(key);
        return key;
    }
}
