/*
 * Handles taps on the second-level list of a CascadePopupWindow. It commits the pending
 * first-level item and the tapped child as the selection, marks the tapped row, reports both
 * indexes to the listener and closes the popup.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

class SecondLevelItemClickListener implements AdapterView.OnItemClickListener {
  final CascadePopupWindow popup;

  SecondLevelItemClickListener(CascadePopupWindow popup) {
    this.popup = popup;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    popup.secondPending = position;
    popup.secondAdapter.setSelectedPosition(popup.secondPending);
    view.findViewById(R.id.item_select_popup_window_select_icon).setVisibility(View.VISIBLE);
    TextView textTV = (TextView) view.findViewById(R.id.item_select_popup_window_text);
    textTV.setTextColor(popup.context.getResources().getColor(R.color.text_red_1));
    // Only here, or for a first-level item without children, does the pending choice become the
    // committed one. Browsing first-level items without picking a child leaves the old selection
    // in place.
    popup.mainSelected = popup.mainPending;
    popup.secondSelected = popup.secondPending;
    if (popup.listener != null) {
      String mainText = popup.mainItems.get(popup.mainPending);
      String secondText = popup.secondItemsMap.get(popup.mainItems.get(popup.mainPending))
          .get(popup.secondPending);
      popup.listener.onSelected(popup.mainPending, popup.secondPending);
    }
    popup.dismiss();
  }
}
