/*
 * Drives the UI around the registration request. onStart shows "正在注册". On success it shows a short
 * toast and goes to login through activity.goToLogin(), without looking at the response object.
 * onFinish dismisses the dialog, and the failure and error handlers return false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class RegisterCallback implements DataCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在注册");
    }

    @Override
    public void onSuccess(Object t, String clientData, String serverData) {
        Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
        activity.goToLogin();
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
