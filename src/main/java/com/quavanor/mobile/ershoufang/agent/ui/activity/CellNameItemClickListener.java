/*
 * Handles a tap on a community in the result list. It calls the activity's onAfterBack hook,
 * returns the tapped entry's name and id to the caller, and closes the screen.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;

class CellNameItemClickListener implements AdapterView.OnItemClickListener {
   final ChooseCellNameActivity activity;

   CellNameItemClickListener(ChooseCellNameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.onAfterBack();
      // Position indexes the activity's cells list, so that list must match what the list view
      // shows.
      CommunityInfo cell = this.activity.cells.get(position);
      Intent intent = new Intent();
      intent.putExtra("cell_name", cell.getCellName());
      intent.putExtra("cell_id", cell.getId());
      // -1 is Activity.RESULT_OK, so the caller can read cell_name and cell_id as a successful
      // pick.
      this.activity.setResult(-1, intent);
      this.activity.finish();
   }
}
