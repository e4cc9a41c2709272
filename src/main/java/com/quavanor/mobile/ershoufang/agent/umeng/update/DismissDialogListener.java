/*
 * Close-button handler for the update dialog: it dismisses the dialog and, only for a non-forced
 * update, clears UpdateChecker.dialogShown so that the pending prompt is not shown again.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final UpdateChecker owner;
    final boolean forced;
    final UpdateDialog dialog;

    DismissDialogListener(UpdateChecker checker, boolean forced, UpdateDialog dialog) {
        this.owner = checker;
        this.forced = forced;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!this.forced) {
            this.owner.dialogShown = false;
        }
        this.dialog.dismiss();

    }
}
