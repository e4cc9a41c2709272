/*
 * Dialog button handler that closes the dialog, opens MyCommissionActivity and finishes the
 * activity held by its PublicHouseClickListener owner.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SetCommissionDialogListener implements DialogInterface.OnClickListener {

    final PublicHouseClickListener owner;

    SetCommissionDialogListener(PublicHouseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through owner, so this listener needs the
        // PublicHouseClickListener that built it.
        Intent intent = new Intent(owner.activity, MyCommissionActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
