/*
 * Requests an SMS code for the login screen: a progress dialog spans the request, and on success a
 * toast appears and the countdown starts.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class LoginSmsCallback implements DataCallback {
    final LoginActivity activity;

    LoginSmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.showProgressDialog("正在获取验证码");
    }

    public void onSuccess(Object result, String code, String msg) {
        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // Shows the current counter value at once, then posts the first tick one second later;
        // LoginCountdownTask continues the countdown from there.
        activity.authCodeTv.setText(activity.countdownSeconds + "秒");
        activity.authCodeTv.postDelayed(activity.countdownRunnable, 1000L);
    }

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
