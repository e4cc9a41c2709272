/*
 * Click handler that empties the community-name input field of its owning choose activity by
 * setting empty text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class CellNameClearListener implements View.OnClickListener {
   final ChooseCellNameActivity activity;

   CellNameClearListener(ChooseCellNameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.etChooseCellName.setText("");
   }
}
