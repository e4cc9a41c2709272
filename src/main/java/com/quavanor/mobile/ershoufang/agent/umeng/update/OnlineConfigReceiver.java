/*
 * Handles the parameter set that the Umeng online-config agent delivers after startOnlineConfig.
 * It passes the ipconfig array to IpManager, saves the adlist array through AndroidUtils.saveAds,
 * then sends a local broadcast so that listening screens can reload. All steps share one try
 * block, so a parse failure at any step skips every step after it.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.config.AppFlags;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OnlineConfigReceiver implements UmengOnlineConfigureListener {
    @Override
    public void onDataReceived(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                String ipconfigJson = jsonObject.optString("ipconfig");

                // A missing or non-array ipconfig value throws JSONException here, which also
                // skips saving the ads and sending the broadcast.
                JSONArray jsonArray = new JSONArray(ipconfigJson);
                IpManager.getInstance().updateIpConfigs(jsonArray);

                // 保存广告信息
                String adJson = jsonObject.optString("adlist");
                if (AppFlags.IS_DEBUG) {
                    Log.d("AppUtil", "ad json=" + adJson);
                }
                JSONArray adArray = new JSONArray(adJson);
                AndroidUtils.saveAds(adArray);

                String serviceCallJson = jsonObject.optString("service_call");
                if (AppFlags.IS_DEBUG) {
                    Log.d("AppUtil", "service_all json=" + serviceCallJson);
                }

                // The broadcast goes out only after both arrays have been handled, so receivers
                // see the updated state.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AgentApplication.getAppContext());
                Intent brcIntent = new Intent("action_brc_update_online_config");
                broadcastManager.sendBroadcast(brcIntent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
