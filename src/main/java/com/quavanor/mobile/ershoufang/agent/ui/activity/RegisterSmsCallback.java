/*
 * Handles the registration SMS request. On success it shows a toast, writes the current countDown
 * on the get-code label and schedules activity.countDownTask one second later to start the
 * ticking. onStart shows a progress dialog and onFinish dismisses it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class RegisterSmsCallback implements DataCallback {
    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取验证码");
    }

    @Override
    public void onSuccess(Object t, String clientData, String serverData) {
        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // The label shows countDown before any decrement, so the first visible value is the full
        // count, for example "30秒".
        activity.getAuthCodeTv.setText(activity.countDown + "秒");
        activity.getAuthCodeTv.postDelayed(activity.countDownTask, 1000);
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
