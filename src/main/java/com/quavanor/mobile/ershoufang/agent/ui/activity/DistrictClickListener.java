/*
 * Opens the district and section drop-down filter on the house list screen. On the first click it
 * reads the selected city from the local LitePal database and builds a list of district names. It
 * also builds a map from each district name to its section names. Each list starts with a no-limit
 * entry, and the popup is cached in the activity for reuse on later clicks. DistrictSelectListener
 * reads positions against these same lists and the city.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.db.TableSection;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

 class DistrictClickListener implements View.OnClickListener {

	final FddHouseActivity activity;
	
	DistrictClickListener(FddHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.propertyType == 1){
			// propertyType 1 logs the owner-search event, and any other value logs the call-search
			// event.
			AnalyticsEvents.trackEvent("event_id_fdd_house_owner_search_district");
		}else {
			AnalyticsEvents.trackEvent("event_id_fdd_house_call_search_district");
		}
		
		// Fetches at most one city row matching the saved city id. With no match, city stays null
		// and the popup offers only the no-limit entry.
		List<TableCity> cities = DataSupport.where("cityid=?",
				"" + AgentPrefs.getInstance().getSelectedCityId()).limit(1).find(TableCity.class);
		TableCity city;
		if (cities != null && cities.size() > 0) {
			city = cities.get(0);
		} else {
			city = null;
		}
		if (activity.districtPopup == null) {
			ArrayList<String> districtNames = new ArrayList<String>();
			Map<String, ArrayList<String>> sectionMap = new HashMap<String, ArrayList<String>>();
			// Index 0 is no limit, so district i in this list is element i-1 of
			// city.getDistricts(). DistrictSelectListener depends on that offset.
			districtNames.add("不限");
			if (city != null) {
				for (TableDistrict d : city.getDistricts()) {
					districtNames.add(d.getDistrictName());
					ArrayList<String> sections = new ArrayList<String>();
					sections.add("不限");
					for (TableSection section : d.getSections()) {
						sections.add(section.getSectionName());
					}
					// The map is keyed by district name, so two districts with the same name would
					// keep only the later one's sections.
					sectionMap.put(d.getDistrictName(), sections);
				}
			}
			DistrictSelectListener selectListener = new DistrictSelectListener(this, districtNames, sectionMap, city);
			activity.districtPopup = new CascadePopupWindow(activity, districtNames,
					sectionMap, selectListener);
		}

		// Places the popup 1 dp below the filter bar, shifted right by the clicked tab's left edge
		// within its parent.
		int margin = CommonUtils.dpToPx(AgentApplication.getInstance(), 1.0F);
		int xOffset = v.getLeft();
		activity.districtPopup.showAsDropDown(activity.mSelectDistrictLl, xOffset, margin);
		// Highlights the tab while the popup is open. DistrictSelectListener.onDismiss clears the
		// highlight.
		activity.mSelectDistrictTv.setSelected(true);
	}
	
}
