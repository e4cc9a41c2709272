/*
 * Submits an owner appointment behind a progress dialog. On success it sets the activity's flag,
 * keeps the returned quota, and stores the quota's remaining reservation count in preferences.
 * onFinish then closes the dialog and either shows a success toast and finishes the screen, or
 * shows a failure toast.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.AppointmentQuota;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class SubscribeOwnerCallback implements DataCallback<AppointmentQuota> {
   final SubscribeOwnerActivity activity;

   SubscribeOwnerCallback(SubscribeOwnerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
      this.activity.showProgressDialog("正在提交");
   }

   @Override
   public void onSuccess(AppointmentQuota quota, String code, String message) {
      // Set before the quota is read, so the flag is true even if storing the quota throws.
      this.activity.mFlag = true;
      try {
         this.activity.mAgentData = quota;
         if (this.activity.mAgentData != null) {
            // A null quota skips the preference write and leaves the stored count as it was.
            AgentPrefs.getInstance().setRemainSubscribeCount(this.activity.mAgentData.remainReserCount);
         }
      } catch (Exception e) {
         LogUtils.logError(SubscribeOwnerActivity.TAG, "e:", e);
      }

   }

   @Override
   public boolean onFailure(AppointmentQuota quota, String code, String message) {
      return false;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      return false;
   }

   @Override
   public void onFinish(boolean success) {
      this.activity.dismissProgressDialog();
      // The toast and finish depend only on the success flag passed to onFinish, not on the quota.
      if (success) {
         AndroidUtils.showCommonToast(this.activity, "预约成功", null, true);
         this.activity.finish();
      } else {
         AndroidUtils.showCommonToast(this.activity, "预约失败", null, false);
      }

   }
}
