/*
 * Leaves the splash screen for login. It starts the login activity, then finishes the splash so
 * back does not return to it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;

class SplashToLoginRunnable implements Runnable {
   final SplashActivity activity;

   SplashToLoginRunnable(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      Intent intent = new Intent(activity, LoginActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
