/*
 * When its dialog button is pressed, closes the dialog, opens MyCommissionActivity and finishes
 * the MyHouseActivity that owns it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class CommissionRedirectDialogListener implements DialogInterface.OnClickListener {


    final MyHouseActivity activity;

    CommissionRedirectDialogListener(MyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, MyCommissionActivity.class);
        activity.startActivity(intent);
        // Finishing removes the house screen from the back stack, so going back from the
        // commission screen does not return to it.
        activity.finish();
    }
}
