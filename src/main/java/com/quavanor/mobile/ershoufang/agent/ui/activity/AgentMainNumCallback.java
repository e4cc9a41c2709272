/*
 * Network callback for the main screen's counters. On success it shows the unread message count as
 * the number on the title bar. Every other step does nothing.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.AgentCounters;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class AgentMainNumCallback implements DataCallback<AgentCounters> {
   final AgentMainActivity activity;

   AgentMainNumCallback(AgentMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(AgentCounters counters, String code, String message) {
      // The counters object is read with no null check, so onSuccess needs a non-null result.
      int unreadCount = counters.getUnReadMesCount();
      this.activity.titleBar.setRightNum(unreadCount);
   }

   @Override
   public boolean onFailure(AgentCounters counters, String code, String message) {
      return false;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      return false;
   }

   @Override
   public void onFinish(boolean success) {
   }
}
