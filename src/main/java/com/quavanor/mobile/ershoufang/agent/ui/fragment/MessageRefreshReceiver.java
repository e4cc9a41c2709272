/*
 * Calls refreshAgentInfo on the owning MessageFragment for every intent delivered to this receiver
 * and ignores the intent's contents.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageRefreshReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    MessageRefreshReceiver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshAgentInfo();
    }
}
