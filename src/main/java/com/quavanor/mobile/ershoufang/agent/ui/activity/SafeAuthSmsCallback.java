/*
 * Handles the SMS request on SafeAuthActivity. On success it shows a toast, writes the current
 * countDown on the seconds label and schedules activity.countDownTask one second later. The
 * progress dialog from onStart is dismissed in onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class SafeAuthSmsCallback implements DataCallback {
    final SafeAuthActivity activity;

    SafeAuthSmsCallback(SafeAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取验证码");
    }

    @Override
    public void onSuccess(Object t, String clientData, String serverData) {
        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // The full count is shown first, because the first decrement only happens when the posted
        // task runs.
        activity.mSafeAuthSecondTv.setText(activity.countDown + "秒");
        activity.mSafeAuthSecondTv.postDelayed(activity.countDownTask, 1000);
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
