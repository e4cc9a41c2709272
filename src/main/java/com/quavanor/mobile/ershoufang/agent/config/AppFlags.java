/*
 * Holds app-wide switches. IS_DEBUG is computed once, when the class first loads, from
 * AndroidUtils.isDebuggable on the application instance, and stays fixed afterwards.
 */
package com.quavanor.mobile.ershoufang.agent.config;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

/**
 * 项目用到的一些开关；
 *
 */
public class AppFlags {

    /**
     * 是否为Debug
     */
    public static final boolean IS_DEBUG;

    public static final int REQUEST_CODE = 1002;

    static {
        Context ctx = AgentApplication.getInstance();
        IS_DEBUG = AndroidUtils.isDebuggable(ctx);
    }
}
