/*
 * Opens the room-count filter popup on the house list screen. The popup is built once with a
 * single level of options and cached in the activity for later clicks. HouseTypeSelectListener
 * stores the chosen position itself as the filter value, so the order of entries here matters.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.util.ArrayList;

 class HouseTypeClickListener implements View.OnClickListener {

	final FddHouseActivity activity;
	
	HouseTypeClickListener(FddHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.propertyType == 1){
			AnalyticsEvents.trackEvent("event_id_fdd_house_owner_search_housemodule");
		}else {
			AnalyticsEvents.trackEvent("event_id_fdd_house_call_search_housemodule");
		}
		if (activity.housetypePopup == null) {
			// Holds the room options: index 0 is no limit, and indices 1 to 6 run from one room up
			// to more than five rooms.
			ArrayList<String> districtNames = new ArrayList<String>();
			districtNames.add("不限");
			districtNames.add("一房");
			districtNames.add("二房");
			districtNames.add("三房");
			districtNames.add("四房");
			districtNames.add("五房");
			districtNames.add("五房以上");
			HouseTypeSelectListener houseTypeSelectListener = new HouseTypeSelectListener(this, districtNames);
			activity.housetypePopup = new CascadePopupWindow(activity, districtNames,
					null, houseTypeSelectListener);
		}

		// Places the popup 1 dp below the filter bar at the clicked tab's left offset, and
		// highlights the tab until onDismiss.
		int margin = CommonUtils.dpToPx(AgentApplication.getInstance(), 1.0F);
		int xOffset = v.getLeft();
		activity.housetypePopup.showAsDropDown(activity.mSelectHousetypeLl, xOffset, margin);
		activity.mSelectHousetypeTv.setSelected(true);
	}
	
}
