/*
 * Drives the voice verification code request for ForgetPasswordActivity. It shows a progress
 * dialog on start, toasts on success and closes the dialog in onFinish. Unlike SendCodeCallback it
 * leaves the get-code label and countdown untouched.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class VoiceCodeCallback implements DataCallback{
        final ForgetPasswordActivity activity;
        
        VoiceCodeCallback(ForgetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            activity.showProgressDialog("正在获取语音验证码");
        }

        @Override
        public void onSuccess(Object result, String url, String statusCode) {
            // 发送成功
            Toast.makeText(activity, "获取语音验证码发送成功", Toast.LENGTH_SHORT).show();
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
