/*
 * Refreshes the time options when the appointment date choice changes. The first date button
 * passes true to updateTimeOptions, and any other checked id passes false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class SubscribeTimeCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final SubscribeOwnerTimeActivity activity;

   SubscribeTimeCheckedListener(SubscribeOwnerTimeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      if (checkedId == R.id.subscribe_owner_date_rb1) {
         this.activity.updateTimeOptions(true);
      } else {
         this.activity.updateTimeOptions(false);
      }

   }
}
