/*
 * Opens the total-price filter popup on the house list screen. The popup is created once with nine
 * single-level ranges and cached in the activity. PriceSelectListener turns the chosen position
 * into begin and end prices, so the order here must match its switch.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.util.ArrayList;

 class PriceClickListener implements View.OnClickListener {

	final FddHouseActivity activity;
	
	PriceClickListener(FddHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.propertyType == 1){
			AnalyticsEvents.trackEvent("event_id_fdd_house_owner_search_price");
		}else {
			AnalyticsEvents.trackEvent("event_id_fdd_house_call_search_price");
		}
		if (activity.pricePopup == null) {
			ArrayList<String> districtNames = new ArrayList<String>();
			// Index 0 is no limit, and indices 1 to 8 run from under 100万 to over 1000万.
			districtNames.add("不限");
			districtNames.add("100万以下");
			districtNames.add("100-150万");
			districtNames.add("150-200万");
			districtNames.add("200-250万");
			districtNames.add("250-300万");
			districtNames.add("300-500万");
			districtNames.add("500-1000万");
			districtNames.add("1000万以上");

			PriceSelectListener selectListener = new PriceSelectListener(this, districtNames);
			activity.pricePopup = new CascadePopupWindow(activity, districtNames,
					null, selectListener);
		}

		// Places the popup 1 dp below the filter bar, shifted by the tab's left edge, and
		// highlights the tab until onDismiss.
		int margin = CommonUtils.dpToPx(AgentApplication.getInstance(), 1.0F);
		int xOffset = v.getLeft();
		activity.pricePopup.showAsDropDown(activity.mSelectPriceLl, xOffset, margin);
		activity.mSelectPriceTv.setSelected(true);
	}
	
}
