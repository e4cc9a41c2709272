/*
 * Opens WebViewActivity on the house-maintenance page. The URL and title come from AppConfig's
 * agent guide, a bottom bar is requested, and the tap is logged to analytics first.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

/**
 * 打开房源维护详情页
 */
class MaintenanceDetailClickListener implements View.OnClickListener {

    final MyHouseActivity activity;

    MaintenanceDetailClickListener(MyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackEvent("event_id_myhouse_maintenance_detail");

        // The guide is dereferenced at once, so a null from getWebViewUrl would throw here.
        AgentGuide agentGuide = AppConfig.getWebViewUrl();
        // The Intent is built with activity.getActivity() as context, while startActivity is
        // called on the activity itself.
        Intent intent = new Intent(activity.getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL, agentGuide.getHouseMaintenance());
        intent.putExtra(WebViewActivity.KEY_TITLE, agentGuide.getHouseMaintenanceTitle());
        intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
        activity.startActivity(intent);
    }
}
