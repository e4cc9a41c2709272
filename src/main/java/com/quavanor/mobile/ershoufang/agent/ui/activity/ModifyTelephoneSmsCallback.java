/*
 * Requests an SMS code for the phone-change screen: a progress dialog spans the request, and on
 * success a toast appears and the countdown starts.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class ModifyTelephoneSmsCallback implements DataCallback {

    final ModifyTelephoneActivity activity;

    ModifyTelephoneSmsCallback(ModifyTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取验证码");
    }

    @Override
    public void onSuccess(Object result, String code, String msg) {
        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // Shows the current counter at once and posts the first tick one second later.
        // ModifyTelephoneCountdownTask then counts down and resets the counter to 30 when it
        // reaches 0.
        activity.mModifyTelephoneSecondTv.setText(activity.countdownSeconds + "秒");
        activity.mModifyTelephoneSecondTv.postDelayed(activity.countdownRunnable, 1000);
    }

    @Override
    public boolean onFailure(Object result, String code, String msg) {

        return false;
    }

    @Override
    public boolean onError(VolleyError errorMsg) {
        return false;
    }

    @Override
    public void onFinish(boolean fromCache) {
        activity.dismissProgressDialog();
    }
}
