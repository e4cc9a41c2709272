/*
 * Handles the voice verification-code request on RegisterActivity. onStart shows a progress
 * dialog, success shows a toast, and onFinish dismisses the dialog. Unlike the SMS callback, it
 * does not start the resend countdown.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class VoiceCodeCallback2 implements DataCallback {
    final RegisterActivity activity;

    VoiceCodeCallback2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取语音验证码");
    }

    @Override
    public void onSuccess(Object t, String clientData, String serverData) {
        Toast.makeText(activity, "获取语音验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onFailure(Object t, String clientData, String serverData) {
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        activity.dismissProgressDialog();
    }
}
