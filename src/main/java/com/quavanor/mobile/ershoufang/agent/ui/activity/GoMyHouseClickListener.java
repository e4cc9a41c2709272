/*
 * Leaves the publish-success screen for the agent's house list. It starts MyHouseActivity and then
 * finishes the success screen, so back from the list does not return to it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

class GoMyHouseClickListener implements View.OnClickListener {
    final PublishHouseSuccessActivity activity;

    GoMyHouseClickListener(PublishHouseSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyHouseActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
