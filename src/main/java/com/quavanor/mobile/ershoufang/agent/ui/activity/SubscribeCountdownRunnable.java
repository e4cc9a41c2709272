/*
 * One tick of a seconds countdown on the owner tip screen. It lowers the count and shows it, then
 * reschedules until the count reaches zero, when the seconds label is swapped for the confirm
 * button.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class SubscribeCountdownRunnable implements Runnable {
   final SubscribeOwnerTipActivity activity;

   SubscribeCountdownRunnable(SubscribeOwnerTipActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      --this.activity.countdown;
      this.activity.mTipSecond.setText(this.activity.countdown + "秒");
      if (this.activity.countdown > 0) {
         // If tipRunnable is this runnable, a countdown of 3 shows 2秒, then 1秒, then 0秒, and the
         // button appears.
         this.activity.mTipSecond.postDelayed(this.activity.tipRunnable, 1000L);
      } else {
         this.activity.mTipIknow.setVisibility(View.VISIBLE);
         this.activity.mTipSecond.setVisibility(View.GONE);
      }

   }
}
