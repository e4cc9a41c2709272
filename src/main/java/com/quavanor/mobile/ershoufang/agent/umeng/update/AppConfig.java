/*
 * Reads JSON parameters from the Umeng online-config agent and turns them into app models: a
 * per-city service contact, a web-view guide and the ads for the agent's city. startOnlineConfig
 * registers OnlineConfigReceiver and asks for a refresh. The getters only read the values the
 * agent currently holds, so when a value is missing they fall back to a default contact, a blank
 * guide or an empty ad list.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.content.Context;
import android.text.TextUtils;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.config.AppFlags;
import com.quavanor.mobile.ershoufang.agent.model.AdInfo;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.model.CityContact;
import com.quavanor.mobile.ershoufang.agent.db.TableAd;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.google.gson.Gson;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppConfig {
    private static final String TAG = AppConfig.class.getSimpleName();
    /**
     * Fallback contact number, returned when the service_call parameter is missing or empty.
     */
    public static final String SERVICE_PHONE = "13000000000";
    private static final String AD_LIST_KEY = "adlist";
    private static final String AD_LIST_V2_KEY = "adlist_v2";
    private static final String SERVICE_CALL_KEY = "service_call";
    private static final String IP_CONFIG_KEY = "ipconfig";
    private static final String WEBVIEW_URL_KEY = "webview_url";

    public static void startOnlineConfig() {
        UmengOnlineConfigureListener listener = new OnlineConfigReceiver();
        // Umeng debug logging is switched on only in debug builds.
        if (AppFlags.IS_DEBUG) {
            OnlineConfigAgent.getInstance().setDebugMode(true);
        }
        // The listener is registered before the refresh so that the new values reach
        // OnlineConfigReceiver.
        OnlineConfigAgent.getInstance().setOnlineConfigListener(listener);
        OnlineConfigAgent.getInstance().updateOnlineConfig(AgentApplication.getAppContext());
    }

    public static void checkAppUpdate() {
        UpdateChecker.getInstance().checkUpdateSilently();
    }

    /**
     * Returns the entry whose cityId matches; otherwise the last entry with cityId -1 serves as a
     * catch-all, and null is returned when neither exists. Example: with entries for cities 5 and
     * -1, cityId 7 gives the -1 entry, while cityId 5 gives its own entry even if the -1 entry
     * comes first.
     */
    public static CityContact getServiceCall(long cityId) {
        Context context = AgentApplication.getAppContext();
        String serviceCallsValue = OnlineConfigAgent.getInstance().getConfigParams(context, SERVICE_CALL_KEY);
        if (!TextUtils.isEmpty(serviceCallsValue)) {
            Gson gson = new Gson();
            final Type adListType = new ServiceCallListType().getType();
            ArrayList<CityContact> contacts = gson.fromJson(serviceCallsValue, adListType);
            CityContact endCity = null;
            for (CityContact item : contacts) {
                if (item.cityId == cityId) {
                    return item;
                } else if (item.cityId == -1) {
                    endCity = item;
                }
            }
            return endCity;
        } else {
            // Without config, a contact carrying only the fallback number is returned, so this
            // branch never yields null.
            CityContact defaultService = new CityContact();
            defaultService.contactPhone = SERVICE_PHONE;

            return defaultService;

        }

    }

    public static AgentGuide getWebViewUrl() {
        Context context = AgentApplication.getAppContext();
        String webviewUrlJson = OnlineConfigAgent.getInstance().getConfigParams(context, WEBVIEW_URL_KEY);
        Gson gson = new Gson();
        final Type webviewUrlConfigType = new WebViewUrlType().getType();
        // Gson returns null for a missing or empty value, and the next check turns that null into
        // a blank AgentGuide.
        AgentGuide agentGuide = gson.fromJson(webviewUrlJson, webviewUrlConfigType);
        if (agentGuide == null) {
            agentGuide = new AgentGuide();
        }

        return agentGuide;
    }

    /**
     * Reads adlist_v2 and returns the agent city's ads in config order, followed by every ad
     * tagged with city -1. An ad listing both -1 and the agent's city appears only once, in the
     * trailing default group, because -1 is checked first.
     */
    public static ArrayList<TableAd> getAdList() {
        Context context = AgentApplication.getAppContext();
        String adListStr = OnlineConfigAgent.getInstance().getConfigParams(context, AD_LIST_V2_KEY);
        ArrayList<TableAd> adList = new ArrayList<>();
        if (!TextUtils.isEmpty(adListStr)) {
            Gson gson = new Gson();
            final Type adlistType = new AdListType().getType();
            ArrayList<AdInfo> adInfos = gson.fromJson(adListStr, adlistType);

            long cityId = AgentPrefs.getInstance().getAgentCityId();
            ArrayList<AdInfo> defaultCityAdInfos = new ArrayList<>();

            for (AdInfo adInfo : adInfos) {
                // Boxed Long values are needed because contains uses equals, and Long.equals is
                // false for an Integer of the same value.
                if (adInfo.cityIds.contains(new Long(-1))) {
                    defaultCityAdInfos.add(adInfo);
                } else if (adInfo.cityIds.contains(new Long(cityId))) {
                    TableAd itemAd = adInfo.adItem;
                    adList.add(itemAd);
                }
            }

            if (defaultCityAdInfos.size() > 0) {
                for (AdInfo adInfo : defaultCityAdInfos) {
                    adList.add(adInfo.adItem);
                }
            }
        }
        return adList;
    }
}
