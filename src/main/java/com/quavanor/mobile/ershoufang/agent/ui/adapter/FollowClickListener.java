/*
 * Opens the follow-up screen for one house row, recording an analytics event first and passing the
 * house id, price and version as extras.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseFollowActivity;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class FollowClickListener implements View.OnClickListener {
    final MyHouseListAdapter adapter;
    final int position;

    FollowClickListener(MyHouseListAdapter myHouseListAdapter, int position) {
        adapter = myHouseListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        AnalyticsEvents.trackEvent("event_id_myhouse_followup");
        intent.putExtra("myhouseid", adapter.records.get(position).houseId);
        intent.putExtra("price",adapter.records.get(position).price);
        intent.putExtra("version",adapter.records.get(position).version);
        // The context is cast to Activity so the screen can be started for a result with request
        // code 10002. The adapter must therefore be built with an Activity context, and the result
        // returns to that activity.
        intent.setClass(adapter.context, MyHouseFollowActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, 10002);
    }
}
