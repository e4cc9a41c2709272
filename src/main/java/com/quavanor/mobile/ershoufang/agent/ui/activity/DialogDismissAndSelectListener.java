/*
 * Click handler for a CommonDialog choice. It closes the dialog and then asks
 * MyHouseDetailActivity to submit the shelf status for the position it was given when built.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;

class DialogDismissAndSelectListener implements View.OnClickListener {

    final MyHouseDetailActivity activity;
    final CommonDialog dialog;
    final int position;

    DialogDismissAndSelectListener(MyHouseDetailActivity activity, CommonDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed first, so it is already closed when the submit starts, even if
        // the submit fails.
        activity.submitShelfStatus(position);
    }
}
