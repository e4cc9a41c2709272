/*
 * Click listener for the call area of one customer row. It logs an analytics event, then hands the
 * row position to the adapter's handler rather than acting on the click itself.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class CustomerCallListener implements View.OnClickListener{
    final CustomerRecordAdapter adapter;
    final int position;

    CustomerCallListener(CustomerRecordAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackEvent("event_id_myhouse_detail_contact_customer");
        // The message's what is R.id.ll_call, arg1 is the row position and arg2 is -1, so whatever
        // handles it can tell this click apart and find the record with getRecord.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(R.id.ll_call,position,-1));
    }
}
