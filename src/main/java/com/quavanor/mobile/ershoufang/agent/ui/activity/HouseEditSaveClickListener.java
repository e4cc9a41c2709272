/*
 * Save button handler: submits the edited house only after the activity's input check passes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class HouseEditSaveClickListener implements View.OnClickListener {

    final MyHouseEditActivity activity;

    HouseEditSaveClickListener(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the check fails, nothing is sent; any message is up to isInputValid.
        if (activity.isInputValid()) {
            activity.submitHouse();
        }
    }
}
