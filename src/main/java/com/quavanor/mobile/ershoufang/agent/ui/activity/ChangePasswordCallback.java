/*
 * Drives the password change request for ForgetPasswordActivity. onStart shows a progress dialog,
 * onSuccess shows a long toast and calls goBack, and onFinish dismisses the dialog. onFailure and
 * onError add nothing and return false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class ChangePasswordCallback implements DataCallback {
        final ForgetPasswordActivity activity;

        ChangePasswordCallback(ForgetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            activity.showProgressDialog("正在修改密码");
        }

        @Override
        public void onSuccess(Object result, String url, String statusCode) {
            Toast.makeText(activity, "修改密码成功, 请用新密码登录", Toast.LENGTH_LONG).show();
            // goBack is reached only from onSuccess, so the failure and error paths leave the
            // activity where it is.
            activity.goBack();
        }

        @Override
        public boolean onFailure(Object data, String url, String statusCode) {
            return false;
        }

        @Override
        public boolean onError(com.android.volley.VolleyError error) {
            return false;
        }

        @Override
        public void onFinish(boolean timeout) {
        	activity.dismissProgressDialog();
        }
    }
