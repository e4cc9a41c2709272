/*
 * Opens the message screen: each click builds an explicit intent from the owning activity to
 * MyMessageActivity and starts it, with no extras.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

class AgentMainMessageClickListener implements View.OnClickListener {
    final AgentMainActivity activity;

    AgentMainMessageClickListener(AgentMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MyMessageActivity.class);
        this.activity.startActivity(intent);
    }
}
