/*
 * Handles the identity-verification request on SafeAuthActivity. onStart shows "正在验证...". Success
 * opens ModifyTelephoneActivity and finishes the verification screen, so back does not return to
 * it. The response content is not inspected, and onFinish dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class SafeAuthCallback implements DataCallback<String> {
    final SafeAuthActivity activity;

    SafeAuthCallback(SafeAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在验证...");
    }

    @Override
    public void onSuccess(String t, String clientData, String serverData) {
        Intent intent = new Intent(activity, ModifyTelephoneActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public boolean onFailure(String t, String clientData, String serverData) {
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
