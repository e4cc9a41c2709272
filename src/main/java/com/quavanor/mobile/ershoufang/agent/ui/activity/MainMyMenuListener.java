/*
 * When the "my" sliding menu is chosen, records an analytics event and rebuilds that menu's views
 * in AgentMainActivity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.ui.widget.slidingmenu.SlidingMenu;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class MainMyMenuListener implements SlidingMenu.OnMenuClickListener {

    final AgentMainActivity activity;

    MainMyMenuListener(AgentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected() {
        // The event is tracked before binding, so it is logged even if binding fails.
        AnalyticsEvents.trackEvent("event_id_main_my");

        activity.bindMenuViews();
    }
}
