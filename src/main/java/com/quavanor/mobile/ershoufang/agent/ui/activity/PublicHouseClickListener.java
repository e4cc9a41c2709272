/*
 * Publish-house button handler in MyHouseActivity. If the stored agent info has a brokerage, it
 * opens PublishHouseBasicActivity and closes this screen. Otherwise it shows a dialog asking the
 * agent to set a commission first, whose button is handled by SetCommissionDialogListener.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommissionTipsDialog;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class PublicHouseClickListener implements View.OnClickListener {

    final MyHouseActivity activity;

    PublicHouseClickListener(MyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackEvent("event_id_myhouse_public_house");

        // TextUtils.isEmpty is true for null or "", so a missing brokerage counts as not set.
        boolean isCompleteCommission = TextUtils.isEmpty(AgentPrefs.getInstance()
                .getAgentInfo().brokerage) ? false : true;
        if (isCompleteCommission) {
            Intent intent = new Intent();
            intent.setClass(activity, PublishHouseBasicActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            CommissionTipsDialog.CommissionTipsBuilder mBuilder = new CommissionTipsDialog.CommissionTipsBuilder(activity);
            mBuilder.setMessage("为了您的权益\n发布房源前，请先设置您的佣金");
            // The listener gets this click listener so it can reach the activity to open the
            // commission screen.
            mBuilder.setPositiveButton("设置佣金", new SetCommissionDialogListener(this));
            CommissionTipsDialog mDialog = mBuilder.create();
            mDialog.show();
        }
    }
}
