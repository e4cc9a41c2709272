/*
 * Forwards every broadcast this receiver gets to the owning BaseActivity's onActionReceived hook,
 * passing the context and intent through unchanged.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityActionReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    ActivityActionReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onActionReceived(context,intent);
    }


}
