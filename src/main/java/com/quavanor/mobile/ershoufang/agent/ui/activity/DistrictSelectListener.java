/*
 * Applies a district popup choice to the activity's houseFilter and the tab label, then triggers a
 * refresh. Positions follow the lists built by DistrictClickListener: index 0 at either level
 * means no limit, and index i maps to element i-1 of the city's district or section list.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;

import java.util.ArrayList;
import java.util.Map;

 class DistrictSelectListener implements CascadePopupWindow.CascadeSelectListener {

	final DistrictClickListener parent;
	final ArrayList districts;
	final Map sectionsByDistrict;
	final TableCity city;
	
	DistrictSelectListener(DistrictClickListener parent, ArrayList districts,
			Map sectionsByDistrict, TableCity city) {
		super();
		this.parent = parent;
		this.districts = districts;
		this.sectionsByDistrict = sectionsByDistrict;
		this.city = city;
	}

	@Override
	public void onSelected(int rootPosition, int subPosition) {
		// Root 0 clears both ids, using -1 for no constraint.
		if (rootPosition == 0) {
			parent.activity.mSelectDistrictTv.setText("区域");
			parent.activity.houseFilter.districtId = -1;
			parent.activity.houseFilter.sectionId = -1;
		} else {
			
			String districtName = (String) districts.get(rootPosition);
			String showingName;
			// Example: root 2 with sub 3 shows the third real section of the second district and
			// stores the ids from district index 1 and section index 2.
			if (subPosition > 0) {
				ArrayList sections = (ArrayList) sectionsByDistrict
						.get(districtName);
				showingName = (String) sections.get(subPosition);
			} else {
				showingName = districtName;
			}
			parent.activity.mSelectDistrictTv.setText(showingName);
			if (rootPosition > 0) {
				parent.activity.houseFilter.districtId = city
						.getDistricts().get(rootPosition - 1)
						.getDistrictId();
			}
			if (subPosition == 0) {
				parent.activity.houseFilter.sectionId = -1;
			} else if (subPosition > 0) {
				parent.activity.houseFilter.sectionId = city
						.getDistricts().get(rootPosition - 1)
						.getSections()
						.get(subPosition - 1).getSectionId();
			}
		}
		// Every choice, including no limit, reloads the list.
		parent.activity.mRefreshLayout.autoRefresh();
	}

	@Override
	public void onDismiss() {
		parent.activity.mSelectDistrictTv.setSelected(false);
	}

}
