/*
 * Applies a sort choice from a cascade popup to the house list screen reached through
 * holder.activity. It updates the sort label, stores a derived code in houseFilter.sortCondition
 * and calls autoRefresh so the list reloads with it. onDismiss clears the label's selected state.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow.CascadeSelectListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Turns a cascade selection into the sort label and houseFilter.sortCondition.
 */
class SortSelectListener implements CascadeSelectListener {
			final SortClickListener holder;
			final ArrayList sortItems;
			final Map subSortItems;
			
			SortSelectListener(SortClickListener  holder, ArrayList sortItems, Map subSortItems) {
				this.holder = holder;
				this.sortItems = sortItems;
				this.subSortItems = subSortItems;
			}

			@Override
			public void onSelected(int firstIndex, int secondIndex) {
				// Index 0 resets the label to the plain 排序 text instead of showing an item name.
				if (firstIndex == 0) {
					holder.activity.mSelectSortTv.setText("排序");
				}else {
					String itemStr = (String) sortItems.get(firstIndex);
					// A negative secondIndex keeps the first-level name. Otherwise subSortItems is
					// looked up by that name and must map it to a list long enough for
					// secondIndex, or the cast or get throws.
					if (secondIndex >= 0) {
						ArrayList subItems = (ArrayList) subSortItems.get(itemStr);
						itemStr = (String) subItems.get(secondIndex);
					}
					holder.activity.mSelectSortTv.setText(itemStr);
				}
				// sortCondition is firstIndex + 1, plus secondIndex when it is >= 0. E.g. (2, 1) gives
				// 4 and (0, -1) gives 1.
				int index = (firstIndex + 1) ;
				if(secondIndex >= 0){
					index = index + secondIndex;
				}
				holder.activity.houseFilter.sortCondition = index;
				// autoRefresh is called after sortCondition is set, so the reload uses the new
				// value.
				holder.activity.mRefreshLayout.autoRefresh();
			}
			
			@Override
			public void onDismiss() {
				holder.activity.mSelectSortTv.setSelected(false);
			}
		}
