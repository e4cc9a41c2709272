/*
 * Thin wrappers over android.util.Log that pass each message through String.valueOf, so a null
 * message is logged as "null" instead of failing.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * Same as the two-argument logError.
     */
    public static void e(String tag, String msg) {
        logError(tag, msg);
    }
}
