// Stand-in for the Umeng online-config service (com.umeng.onlineconfig.OnlineConfigAgent): it answers
// from the parameters it holds, none unless a run or a test gives some through setConfigParams.
package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private volatile Map<String, String> params = new HashMap<String, String>();
    private volatile UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /** The stand-in's input: the parameters held from now on (key → value text, e.g. "ipconfig" → a JSON array). */
    public void setConfigParams(Map<String, String> params) {
        this.params = new HashMap<String, String>(params);
    }

    /** The stand-in writes no log either way. */
    public void setDebugMode(boolean debugMode) {
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    public void removeOnlineConfigListener() {
        this.listener = null;
    }

    /** Hands the listener set at delivery time the held parameters, on the main thread, as a fetch would. */
    public void updateOnlineConfig(Context context) {
        final JSONObject data = new JSONObject(params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengOnlineConfigureListener current = listener;
                if (current != null) {
                    current.onDataReceived(data);
                }
            }
        });
    }

    /** The held value, or "" when none is held. */
    public String getConfigParams(Context context, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
