/*
 * Click listener that dismisses its CommonDialog; CommonDialog installs one on both buttons by
 * default.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class CommonDialogDismissListener implements View.OnClickListener {

    final CommonDialog dialog;

    CommonDialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
