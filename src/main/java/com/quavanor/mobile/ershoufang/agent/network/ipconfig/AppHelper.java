/*
 * Static shortcuts to the application context and to the logged-in agent's values kept in
 * AgentPrefs: agent id, session key, selected city and login state.
 */
package com.quavanor.mobile.ershoufang.agent.network.ipconfig;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

public class AppHelper {


    /**
     * 获取上下文工具
     */
    public static Context getContext() {
        // Returns the application instance, whose context lives as long as the process rather than
        // any single screen.
        return AgentApplication.getInstance();
    }

    public static long getUserId() {
        return AgentPrefs.getInstance().getAgentId();
    }

    public static String getSessionToken() {
        return AgentPrefs.getInstance().getSessionKey();
    }

    public static long getCityId() {
        return AgentPrefs.getInstance().getSelectedCityId();
    }

    public static boolean isLoggedIn() {
        return AgentPrefs.getInstance().isLogined();
    }

    public static String getDeviceId() {
        return null;
    }

    public static String getChannel() {
        return null;
    }


}
