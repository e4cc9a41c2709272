/*
 * Handles taps on the first-level list of a CascadePopupWindow. An item with an entry in
 * secondItemsMap only becomes pending: the second list opens with that item's children and nothing
 * is committed yet. An item without children is committed at once: it is marked as selected,
 * reported to the listener with -1 as the second index, and the popup closes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.SelectPopupAdapter;

class FirstLevelItemClickListener implements AdapterView.OnItemClickListener {
  final CascadePopupWindow popup;

  FirstLevelItemClickListener(CascadePopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    popup.mainPending = position;
    popup.mainAdapter.setSelectedPosition(popup.mainPending);
    if (popup.secondItemsMap != null
        && popup.secondItemsMap.containsKey(popup.mainItems
            .get(position))) {
      popup.secondList.setVisibility(View.VISIBLE);
      popup.mainAdapter.setShowSelectIcon(true);
      popup.mainList
          .setBackgroundColor(popup.context
              .getResources()
              .getColor(R.color.bg_activity));

      // The second list shows its old selection only when the committed first-level item is tapped
      // again. For example, with mainSelected 2, tapping item 2 restores secondSelected, while
      // tapping item 3 shows no selection (-1).
      int secondSelectedIndex = popup.mainPending == popup.mainSelected ? popup.secondSelected
          : -1;

      if (popup.secondAdapter == null) { // 初始化
        popup.secondAdapter = new SelectPopupAdapter(
            popup.context,
            popup.secondItemsMap.get(popup.mainItems
                .get(popup.mainPending)), secondSelectedIndex);
      } else {
        // After the first expansion the same adapter is reused, with the selection set before the
        // new child items.
        popup.secondAdapter
            .setSelectedPosition(secondSelectedIndex);
        popup.secondAdapter.setItems(popup.secondItemsMap
            .get(popup.mainItems.get(popup.mainPending)));
      }
      popup.secondList.setAdapter(popup.secondAdapter);
      popup.mainAdapter.notifyDataSetChanged();
    } else {
      popup.secondList.setVisibility(View.GONE);
      popup.mainList
          .setBackgroundColor(popup.context.getResources().getColor(
              R.color.white));
      popup.mainAdapter.setShowSelectIcon(false);

      // The tapped row gets its icon and red text directly, so it looks selected before the popup
      // closes.
      view.findViewById(R.id.item_select_popup_window_select_icon)
          .setVisibility(View.VISIBLE);
      TextView textTV = (TextView) view
          .findViewById(R.id.item_select_popup_window_text);

      textTV.setTextColor(popup.context.getResources().getColor(
          R.color.text_red_1));
      popup.mainSelected = popup.mainPending;
      // secondPending is copied as it is, while the listener is told -1 for the second level.
      popup.secondSelected = popup.secondPending;
      if (popup.listener != null) {
        popup.listener.onSelected(popup.mainPending, -1);
      }
      popup.mainAdapter.notifyDataSetChanged();
      popup.dismiss();
    }
  }
}
