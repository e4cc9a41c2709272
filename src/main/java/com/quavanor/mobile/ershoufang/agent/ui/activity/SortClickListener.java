/*
 * Opens the sort popup on the house list screen, building it once and caching it in the activity.
 * Four root orders are offered. Only the area sort has a second level, with larger-first and
 * smaller-first choices. SortSelectListener receives both the root list and the sub-list map so it
 * can read positions against them.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

 class SortClickListener implements View.OnClickListener {

	final FddHouseActivity activity;
	
	SortClickListener(FddHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.propertyType == 1){
			AnalyticsEvents.trackEvent("event_id_fdd_house_owner_search_sort");
		}else {
			AnalyticsEvents.trackEvent("event_id_fdd_house_call_search_sort");
		}
		if (activity.sortPopup == null) {
			ArrayList<String> rootSortTypes = new ArrayList<String>();
			rootSortTypes.add("综合排序");
			rootSortTypes.add("最新发布");
			rootSortTypes.add("离我最近");
			rootSortTypes.add("按面积排序");

			Map<String, ArrayList<String>> subSortTypesMap = new HashMap<String, ArrayList<String>>();
			ArrayList<String> subSortTypes = new ArrayList<String>();
			subSortTypes.add("从大到小");
			subSortTypes.add("从小到大");
			// The map is keyed by the exact root label, so the two strings must stay identical or
			// the area sort loses its sub-options.
			subSortTypesMap.put("按面积排序", subSortTypes);

			SortSelectListener listener = new SortSelectListener(this, rootSortTypes, subSortTypesMap);
			activity.sortPopup = new CascadePopupWindow(activity, rootSortTypes,
					subSortTypesMap, listener);
		}

		// Places the popup 1 dp below the filter bar at the tab's left edge and highlights the tab
		// while it is open.
		int margin = CommonUtils.dpToPx(AgentApplication.getInstance(), 1.0F);
		int xOffset = v.getLeft();
		activity.sortPopup.showAsDropDown(activity.mSelectSortLl, xOffset, margin);
		activity.mSelectSortTv.setSelected(true);
	}
	
}
