/*
 * Receives push SDK broadcasts and branches on the integer action extra. Payload messages go to a
 * PushMessageHandler and are acknowledged to the push service. A delivered client id is saved in
 * AgentPrefs for later device binding.
 */
package com.quavanor.mobile.ershoufang.agent.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.igexin.sdk.PushManager;

public class GetuiReceiver extends BroadcastReceiver {
    private final static String TAG=GetuiReceiver.class.getSimpleName();
    private PushMessageHandler dispatcher;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {

            case 10001:
                // 收到透传消息
                LogUtils.logDebug("push","reveive");
                if(dispatcher==null){
                    // Created on the first payload and reused for later payloads received by this
                    // same receiver object.
                    dispatcher = new PushMessageHandler(context);
                }
                dispatcher.analyzePush(context, intent);
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // Feedback is sent after the payload has been handled, using the task and message
                // ids from the same broadcast.
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                LogUtils.logDebug(TAG, "clientid = " + cid);
                AgentPrefs.getInstance().setGetuiClientId(cid);
                break;
            default:
                break;
        }
    }
}
