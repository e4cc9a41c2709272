/*
 * On a tap, records the section as selected, redraws the section list, and asks the activity to
 * return the selection.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.RegionListAdapter;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
   final SelectRegionActivity activity;

   RegionItemClickListener(SelectRegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      RegionListAdapter.setSelectedPosition(position);
      activity.sectionAdapter.notifyDataSetChanged();
      activity.returnSelection();
   }
}
