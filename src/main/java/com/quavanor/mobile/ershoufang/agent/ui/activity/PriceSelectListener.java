/*
 * Converts a chosen price-range position into houseFilter.beginPrice and endPrice, updates the tab
 * label, and refreshes the list.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;

import java.util.ArrayList;

 class PriceSelectListener implements CascadePopupWindow.CascadeSelectListener {

	final PriceClickListener parent;
	final ArrayList priceRanges;
	
	PriceSelectListener(PriceClickListener parent, ArrayList priceRanges) {
		super();
		this.parent = parent;
		this.priceRanges = priceRanges;
	}

	@Override
	public void onSelected(int rootPosition, int subPosition) {
		int fromPrice = 0;
		int toPrice = 100;
		// Position 0 sets both bounds to -1, meaning no price limit.
		if (rootPosition == 0) {
			parent.activity.mSelectPriceTv.setText("总价");
			parent.activity.houseFilter.beginPrice = -1;
			parent.activity.houseFilter.endPrice = -1;
		} else {
			String priceStr = (String) priceRanges.get(rootPosition);
			parent.activity.mSelectPriceTv.setText(priceStr);
			// Each case mirrors the label at that position. For example, position 6 (300-500万)
			// gives begin 300 and end 500, and the open top range at position 8 gives end -1.
			switch (rootPosition) {
			case 1:
				fromPrice = 0;
				toPrice = 100;
				break;
			case 2:
				fromPrice = 100;
				toPrice = 150;
				break;
			case 3:
				fromPrice = 150;
				toPrice = 200;
				break;
			case 4:
				fromPrice = 200;
				toPrice = 250;
				break;
			case 5:
				fromPrice = 250;
				toPrice = 300;
				break;
			case 6:
				fromPrice = 300;
				toPrice = 500;
				break;
			case 7:
				fromPrice = 500;
				toPrice = 1000;
				break;
			case 8:
				fromPrice = 1000;
				toPrice = -1;
				break;
			// Positions past 8 fall back to 0 and -1, an unbounded range.
			default:
				fromPrice = 0;
				toPrice = -1;
				break;
			}
			parent.activity.houseFilter.beginPrice = fromPrice;
			parent.activity.houseFilter.endPrice = toPrice;
		}
		parent.activity.mRefreshLayout.autoRefresh();
		
	}

	@Override
	public void onDismiss() {
		parent.activity.mSelectPriceTv.setSelected(false);
	}

}
