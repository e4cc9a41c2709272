/*
 * Handles the cancel button of the delete confirmation dialog by dismissing that dialog, leaving
 * the house list and server state unchanged.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;

class CancelClickListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final CommonDialog commonDialog;

    CancelClickListener(DeleteClickListener deleteClickListener, CommonDialog commonDialog) {
        parent = deleteClickListener;
        this.commonDialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        commonDialog.dismiss();
    }
}
