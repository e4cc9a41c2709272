/*
 * Writes the chosen room option into houseFilter.houseModel and the tab label, then refreshes the
 * list.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;

import java.util.ArrayList;

 class HouseTypeSelectListener implements CascadePopupWindow.CascadeSelectListener {

	final HouseTypeClickListener parent;
	final ArrayList houseTypes;
	
	HouseTypeSelectListener(HouseTypeClickListener parent, ArrayList houseTypes) {
		super();
		this.parent = parent;
		this.houseTypes = houseTypes;
	}

	@Override
	public void onSelected(int rootPosition, int subPosition) {
		if (rootPosition == 0) {
			parent.activity.mSelectHousetypeTv.setText("户型");
			parent.activity.houseFilter.houseModel = -1;
		} else {
			String priceStr = (String) houseTypes.get(rootPosition);
			parent.activity.mSelectHousetypeTv.setText(priceStr);
			// The position is stored directly. For example, position 3 (三房) gives houseModel 3,
			// position 6 gives 6, and position 0 instead gives -1 for no limit.
			parent.activity.houseFilter.houseModel = rootPosition;
		}
		parent.activity.mRefreshLayout.autoRefresh();
	}

	@Override
	public void onDismiss() {
		parent.activity.mSelectHousetypeTv.setSelected(false);
	}

}
