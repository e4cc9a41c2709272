/*
 * Dialog button handler for AgentMainActivity that closes the dialog and opens
 * MyCommissionActivity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class CommissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AgentMainActivity activity;

    CommissionDialogClickListener(AgentMainActivity agentMainActivity) {
        this.activity = agentMainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the new activity starts, and the button index is ignored.
        dialogInterface.dismiss();
        Intent intent = new Intent(this.activity, MyCommissionActivity.class);
        this.activity.startActivity(intent);
    }
}
