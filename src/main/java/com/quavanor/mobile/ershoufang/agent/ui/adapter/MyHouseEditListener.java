/*
 * Click listener for the edit button of one house row. It logs an analytics event and opens
 * MyHouseEditActivity with that row's house id under the extra key myhouseid, started for a result
 * with request code 10001.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseEditActivity;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class MyHouseEditListener implements View.OnClickListener  {
    final MyHouseListAdapter adapter;
    final int position;

    MyHouseEditListener(MyHouseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackEvent("event_id_myhouse_edit");
        Intent intent = new Intent();
        // The record is read at click time, so the list must still hold the record at the position
        // this row was bound with.
        intent.putExtra("myhouseid", adapter.records.get(position).houseId);
        // Starting for a result needs the adapter's context to be an Activity, otherwise the cast
        // on the next line throws.
        intent.setClass(adapter.context, MyHouseEditActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, 10001);
    }
}
