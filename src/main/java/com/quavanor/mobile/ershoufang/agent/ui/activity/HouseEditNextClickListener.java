/*
 * Opens the orientation picker of MyHouseEditActivity when the view is clicked.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class HouseEditNextClickListener implements View.OnClickListener {

    final MyHouseEditActivity activity;

    HouseEditNextClickListener(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showOrientationPicker();
    }
}
