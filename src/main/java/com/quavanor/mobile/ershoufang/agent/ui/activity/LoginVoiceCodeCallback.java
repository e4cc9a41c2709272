/*
 * Requests a voice verification code for the login screen: the progress dialog shows in onStart
 * and is dismissed in onFinish, and success only shows a toast, with no countdown.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class LoginVoiceCodeCallback implements DataCallback {
    final LoginActivity activity;

    LoginVoiceCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.showProgressDialog("正在获取语音验证码");
    }

    public void onSuccess(Object result, String code, String msg) {
        Toast.makeText(activity, "获取语音验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Failure and error return false and show nothing from here.
     */
    public boolean onFailure(Object result, String code, String msg) {
        return false;
    }

    public boolean onError(VolleyError errorMsg) {
        return false;
    }

    public void onFinish(boolean fromCache) {
        activity.dismissProgressDialog();
    }
}
