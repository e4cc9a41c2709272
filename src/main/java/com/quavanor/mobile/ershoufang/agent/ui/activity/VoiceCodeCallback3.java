/*
 * Callback for a voice verification code request on the security screen. It shows a progress
 * dialog while the request runs and a short toast on success. onFinish closes the dialog, and
 * failure and error add nothing of their own.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

/**
 * Raw DataCallback, so the payload arrives as Object and is ignored.
 */
class VoiceCodeCallback3 implements DataCallback {
   final SafeAuthActivity activity;

   VoiceCodeCallback3(SafeAuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
      this.activity.showProgressDialog("正在获取语音验证码");
   }

   @Override
   public void onSuccess(Object data, String code, String message) {
      Toast.makeText(activity, "获取语音验证码发送成功", Toast.LENGTH_SHORT).show();
   }

   @Override
   public boolean onFailure(Object data, String code, String message) {
      return false;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      return false;
   }

   @Override
   public void onFinish(boolean success) {
      this.activity.dismissProgressDialog();
   }
}
