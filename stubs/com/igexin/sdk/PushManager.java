// Stand-in for the Getui push service (com.igexin.sdk.PushManager): initialize gives the device a
// random client id (kept for the process) and hands it to the app's receiver as the service does:
// a broadcast with action "com.igexin.sdk.action." + the manifest meta-data PUSH_APPID, extras
// "action" = 10002 and "clientid". Acknowledged messages are kept in feedbackMessages.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    /** "taskid messageid actionid" of each sendFeedbackMessage call, in order. */
    public final List<String> feedbackMessages = Collections.synchronizedList(new ArrayList<String>());
    private volatile String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        String appId;
        try {
            appId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /** null until initialize has run. */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        feedbackMessages.add(taskid + " " + messageid + " " + actionid);
        return true;
    }
}
