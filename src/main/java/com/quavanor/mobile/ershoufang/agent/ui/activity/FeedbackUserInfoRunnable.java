/*
 * Runnable that pushes user info through the feedback agent, repeating the update call until it
 * reports success. No result is passed back.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.umeng.fb.FeedbackAgent;

class FeedbackUserInfoRunnable implements Runnable {
   final SettingsActivity activity;
   final FeedbackAgent agent;

   FeedbackUserInfoRunnable(SettingsActivity activity, FeedbackAgent agent) {
      this.activity = activity;
      this.agent = agent;
   }

   @Override
   public void run() {
      // Tries the user info update at most three times.
      int attempt;
      // With attempt starting at 1, a first success ends the loop after one call.
      for(attempt = 1; !this.agent.updateUserInfo() && attempt < 3; ++attempt) {
         ;
      }

   }
}
