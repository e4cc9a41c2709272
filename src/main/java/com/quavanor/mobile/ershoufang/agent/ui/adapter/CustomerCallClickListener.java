/*
 * Records a contact analytics event, then posts a message to the adapter's handler whose what is
 * the call button's view id and whose arg1 is the row position captured at construction.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

class CustomerCallClickListener implements android.view.View.OnClickListener
{
    final CustomerSubscribeAdapter activity;
    final int position;

    CustomerCallClickListener(CustomerSubscribeAdapter activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        AnalyticsEvents.trackEvent("event_id_customer_contact");
        // The handler's owner decides what a call does; this listener only forwards the row index,
        // with arg2 fixed at -1.
        activity.handler.sendMessage(activity.handler.obtainMessage(R.id.customer_subscribe_call_bt, position, -1));
    }
}
