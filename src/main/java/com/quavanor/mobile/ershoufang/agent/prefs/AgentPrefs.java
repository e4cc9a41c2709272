/*
 * Persists the logged-in agent's session state in a private SharedPreferences file named agent_sp,
 * using the typed put/get helpers of BasePrefs. Callers such as the push code share a single
 * lazily created instance built on the application context; the push code reads the agent and city
 * ids and stores the push client id here. Each getter supplies its own default for a missing key,
 * and the agent detail object is kept as one JSON string. clearAll wipes every key in the file at
 * once.
 */
package com.quavanor.mobile.ershoufang.agent.prefs;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.google.gson.Gson;

public class AgentPrefs extends BasePrefs {

    private static final String TAG2 = AgentPrefs.class.getSimpleName();

    private static final String SP_NAME = "agent_sp";
    private static final String KEY_AGENT_ID = "key_cagent_id";
    private static final String KEY_CIS_LOGINED = "key_cis_logined";

    private static final String KEY_AGENT_CITY_ID = "key_cagent_city_id";
    private static final String KEY_SELECTED_CITY_ID = "key_cselected_city_id";

    private static final String KEY_LOGIN_SESSIONKEY = "key_clogin_sessionkey";
    private static final String KEY_LOGIN_ACCOUNT = "key_clogin_account";
    private static final String KEY_AGENT_NAME = "key_cagent_name";
    private static final String KEY_AGENT_AVATAR = "key_cagent_avatar";

    private static final String KEY_CIS_FIRST_LAUNCH = "key_cis_first_launch";

    private static final String KEY_LATITUDE = "key_clatitude";
    private static final String KEY_LONGITUDE = "key_clongitude";

    private static final String KEY_BLACK_TIME = "key_black_time";
    /**
     * These keys are public, so other code can pass them directly to the inherited public helpers
     * such as contains or remove2.
     */
    public static final String KEY_AGENT_PERMISSION = "key_agent_permission";
    public static final String KEY_AGENT_INFO = "key_agent_info";
    public static final String KEY_AGENT_SERVICE_MAN_INFO="key_agent_service_man_info";
    public static final String KEY_REMAIN_SUBSCRIBE_COUNT="key_remain_subscribe_count";
    public static final String KEY_GETUI_CLIENTID="key_getui_clientid";
    public static final String KEY_CAUTH_STATE="key_cauth_state";//用户认证状态
    public static final String KEY_MY_COMMISSION="key_my_commission";

    private static AgentPrefs instance = null;

    protected AgentPrefs(Context context) {
        super(context, SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取Sp实例
     */
    public static AgentPrefs getInstance() {
        // The instance is created on the first call from the application context; later calls
        // return the same object, so all callers share one preferences handle.
        if (instance == null) {
            Context context = AgentApplication.getContext();
            instance = new AgentPrefs(context);
        }
        return instance;
    }
    
    /**
     * 清除所有信息
     */
    public void clearAll(){
    	// Clears every entry in agent_sp, not just login data, so the per-version first-launch
    	// flags and the push client id are reset too.
    	clear2();
    }

    /**
     * 保存登录用户id
     *
     * @param agentId
     */
    public void setAgentId(int agentId) {
        putInt(KEY_AGENT_ID, agentId);
    }

    public int getAgentId() {
        // Returns 0 when no id has been saved; PushHelper treats only ids above 0 as a logged-in
        // agent.
        return getInt(KEY_AGENT_ID, 0);
    }

    /**
     * 小黑屋时间
     */
    public long getBlackTime(){
        return getLong(KEY_BLACK_TIME,0);
    }
    public void setBlackTime(long blackTime){
        putLong(KEY_BLACK_TIME, blackTime);
    }
    /**
     * 保存经纪人权限
     * @param agentPermission 经纪人权限
     */
    public void setAgentPermission(int agentPermission) {
        putInt(KEY_AGENT_PERMISSION, agentPermission);
    }

    public int getAgentPermission() {
        // Falls back to 2 when no permission has been saved, unlike the other int getters here,
        // which default to 0.
        return getInt(KEY_AGENT_PERMISSION, 2);
    }

    /**
     * 保存经纪人登录是否成功的标志
     *
     * @param success
     */
    public void setLogined(boolean success) {
        putBoolean(KEY_CIS_LOGINED, success);
    }

    /**
     * 判断经纪人是否已登录
     *
     * @return true表示已登录，false表示未登录
     */
    public boolean isLogined() {
        return getBoolean(KEY_CIS_LOGINED, false);
    }

    /**
     * 设置经纪人城市Id
     *
     * @param agentCityId
     */
    public void setAgentCityId(int agentCityId) {
        putInt(KEY_AGENT_CITY_ID, agentCityId);
    }

    /**
     * 获取经纪人城市Id
     *
     * @return
     */
    public int getAgentCityId() {
        return  getInt(KEY_AGENT_CITY_ID, 0);
    }

    /**
     * 设置经纪人用户信息
     *
     */
    public void setAgentInfo(AgentDetail agentDetail) {
        Gson gson=new Gson();
        String agentclientString=null;
        if(agentDetail!=null){
            agentclientString=gson.toJson(agentDetail);
        }else{
            // A null detail is stored as an empty string rather than by removing the key, and
            // getAgentInfo reads that back as null.
            agentclientString="";
        }
        putString(KEY_AGENT_INFO,agentclientString);
    }

    public AgentDetail getAgentInfo() {
        String agentJsonStr = getString(KEY_AGENT_INFO, "");
        AgentDetail jsonObject=null;
        Gson gson=new Gson();
        // Gson returns null for the empty string, whether it comes from the default or from
        // setAgentInfo(null), so callers must handle a null AgentDetail.
        jsonObject=gson.fromJson(agentJsonStr,new AgentInfoTypeToken(this).getType());
        return jsonObject;
    }

    public void setSelectedCityId(long selectedCityId) {
        putLong(KEY_SELECTED_CITY_ID, (long)selectedCityId);
    }

    public long getSelectedCityId() {
        return getLong(KEY_SELECTED_CITY_ID,0);
    }

    public void setSessionKey(String sessionKey) {
        putString(KEY_LOGIN_SESSIONKEY, sessionKey);
    }

    public String getSessionKey() {
        // Returns a fixed non-empty default when no session key has been saved, so a missing key
        // never yields an empty or null value.
        return getString(KEY_LOGIN_SESSIONKEY, "5566");
    }

    public void setGetuiClientId(String clientId){
        putString(KEY_GETUI_CLIENTID,clientId);
    }

    public String getGetuiClientId() {
        return getString(KEY_GETUI_CLIENTID,"");
    }

    public void setRemainSubscribeCount(int remainSubcount){
        putInt(KEY_REMAIN_SUBSCRIBE_COUNT, remainSubcount);
    }

    public int getRemainSubscribeCount() {
        return getInt(KEY_REMAIN_SUBSCRIBE_COUNT,0);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // The key carries the current version name, so each app version gets its own flag; for
        // example, version 2.1 uses key_cis_first_launch2.1.
        putBoolean(KEY_CIS_FIRST_LAUNCH
                + CommonUtils.getVersionName(AgentApplication.getContext()),
                firstLaunch);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so after installing, or upgrading to a new version name, reads report
        // a first launch until setFirstLaunch(false) is called.
        return getBoolean(
                KEY_CIS_FIRST_LAUNCH
                        + CommonUtils.getVersionName(AgentApplication.getContext()), true);
    }

    public String getLatitude() {
        // Coordinates are kept as strings, and an empty string means no location has been saved.
        return getString(KEY_LATITUDE, "");

    }

    public void setLatitude(String latitude) {
        putString(KEY_LATITUDE, latitude);
    }

    public String getLongitude() {
        return getString(KEY_LONGITUDE, "");
    }

    public void setLongitude(String longitude) {
        putString(KEY_LONGITUDE, longitude);
    }



}
