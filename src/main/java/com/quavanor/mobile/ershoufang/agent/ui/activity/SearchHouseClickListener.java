/*
 * Handles the search entry on the house list screen by logging one search event and opening
 * SearchHouseActivity with no extras. Unlike the filter tabs, it logs the same event whatever
 * propertyType is.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

 class SearchHouseClickListener implements View.OnClickListener {

	final FddHouseActivity activity;
	
	SearchHouseClickListener(FddHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AnalyticsEvents.trackEvent("event_id_fdd_house_search");
		Intent searchIntent = new Intent(activity,
				SearchHouseActivity.class);
		activity.startActivity(searchIntent);
	}
	
}
