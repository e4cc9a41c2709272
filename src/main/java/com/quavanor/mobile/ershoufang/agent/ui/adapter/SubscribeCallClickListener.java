/*
 * Forwards a tap on a subscription row's call button to the adapter's handler, as a message with
 * the call button id as what and the row position as arg1.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

class SubscribeCallClickListener implements View.OnClickListener {
    final SubscribeAdapter adapter;
    final int position;

    SubscribeCallClickListener(SubscribeAdapter subscribeAdapter, int position) {
        adapter = subscribeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendMessage(adapter.handler.obtainMessage(R.id.item_subscribe_call_bt,
                position, -1));
    }
}
