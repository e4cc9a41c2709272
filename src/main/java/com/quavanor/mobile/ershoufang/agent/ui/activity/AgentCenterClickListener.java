/*
 * Routes taps on the agent center's menu entries to their destinations by switching on the tapped
 * view's id. Most entries start a screen with an explicit Intent from the host activity. The
 * commission entry is gated by the activity's authorization check, and the ability and
 * call-service entries hand off to activity.openWebPage() and AndroidUtils.callAgent(). An id with
 * no matching case falls out of the switch and does nothing.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class AgentCenterClickListener implements View.OnClickListener {
    final AgentMainActivity activity;

    AgentCenterClickListener(AgentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The certification entry is the one case here that records an analytics event, and it
            // does so before the screen opens.
            case R.id.agent_center_my_auth:
                AnalyticsEvents.trackEvent("event_id_my_certification");
                intent = new Intent(activity, MyInfoAuthActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.agent_center_my_commission:
                // When checkAgentAuthorized() returns false, no screen is started from here.
                if (activity.checkAgentAuthorized()) {
                    intent = new Intent(activity, MyCommissionActivity.class);
                    activity.startActivity(intent);
                }
                break;

            case R.id.agent_center_ability:
                activity.openWebPage();
                break;

            case R.id.agent_center_my_collection:
                intent = new Intent(activity, MyCollectionHouseListActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.agent_center_callservice:
                AndroidUtils.callAgent(activity);
                break;

            case R.id.agent_center_my_setting:
                intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
