/*
 * Click handler that closes the community-name choose screen by finishing the activity, without
 * setting a result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class CellNameCloseListener implements View.OnClickListener {
   final ChooseCellNameActivity activity;

   CellNameCloseListener(ChooseCellNameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
