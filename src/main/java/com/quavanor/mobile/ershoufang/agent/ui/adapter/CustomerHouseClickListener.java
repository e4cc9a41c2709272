/*
 * Forwards a tap on a subscribed customer's house row to the adapter's handler, tagged with the
 * house row's view id and the captured row position, with no analytics event.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

class CustomerHouseClickListener implements android.view.View.OnClickListener
{
    final CustomerSubscribeAdapter activity;
    final int position;

    CustomerHouseClickListener(CustomerSubscribeAdapter activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        activity.handler.sendMessage(activity.handler.obtainMessage(R.id.customer_subscribe_house_rl, position, -1));
    }
}
