/*
 * Requests a voice code for the phone-change screen: the progress dialog shows in onStart and is
 * dismissed in onFinish, and success only shows a toast, with no countdown.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class ModifyTelephoneVoiceCallback implements DataCallback {

    final ModifyTelephoneActivity activity;

    ModifyTelephoneVoiceCallback(ModifyTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取语音验证码");
    }

    @Override
    public void onSuccess(Object result, String code, String msg) {
        Toast.makeText(activity, "获取语音验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Failure and error return false and show nothing from here.
     */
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
