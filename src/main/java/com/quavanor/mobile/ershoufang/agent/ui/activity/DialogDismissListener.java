/*
 * Closes the given CommonDialog when its view is clicked and does nothing else.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;

class DialogDismissListener implements View.OnClickListener {

    final MyHouseDetailActivity activity;
    final CommonDialog dialog;

    DialogDismissListener(MyHouseDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
