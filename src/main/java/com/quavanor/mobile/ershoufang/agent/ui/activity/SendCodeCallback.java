/*
 * Drives the SMS verification code request for ForgetPasswordActivity. onStart shows a progress
 * dialog and onFinish closes it. On success it toasts and starts the countdown by showing the
 * current seconds and posting countdownRunnable one second later.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class SendCodeCallback implements DataCallback{
        final ForgetPasswordActivity activity;
        
        SendCodeCallback(ForgetPasswordActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public void onStart() {
            activity.showProgressDialog("正在获取验证码");
        }

        @Override
        public void onSuccess(Object result, String url, String statusCode) {
            // 发送成功
            Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
            activity.getCodeView.setText(activity.countdownSeconds + "秒");
            // The first tick comes after one second, so the starting value stays on screen that
            // long before CountdownRunnable lowers it.
            activity.getCodeView.postDelayed(activity.countdownRunnable, 1000);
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
