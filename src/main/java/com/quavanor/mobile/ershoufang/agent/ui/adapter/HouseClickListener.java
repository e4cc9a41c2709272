/*
 * Forwards a tap on a subscription row's house area to the adapter's handler, as a message with
 * the house layout id as what and the row position as arg1.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

class HouseClickListener implements View.OnClickListener {
    final SubscribeAdapter adapter;
    final int position;

    HouseClickListener(SubscribeAdapter subscribeAdapter, int position) {
        adapter = subscribeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendMessage(adapter.handler.obtainMessage(
                R.id.owner_item_subscribe_house_rl, position, -1));
    }
}
