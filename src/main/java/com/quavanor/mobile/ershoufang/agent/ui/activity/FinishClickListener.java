/*
 * Click handler that closes MyHouseFollowActivity, whatever view was tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyHouseFollowActivity activity;

    FinishClickListener(MyHouseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
