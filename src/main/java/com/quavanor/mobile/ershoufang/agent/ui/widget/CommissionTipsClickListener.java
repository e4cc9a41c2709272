/*
 * Forwards a positive button click to the builder's positiveListener, passing the dialog and
 * BUTTON_POSITIVE; it does not dismiss the dialog. The listener is read from the builder at click
 * time.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 佣金说明对话框的确认按钮监听器
 *
 */
class CommissionTipsClickListener implements View.OnClickListener {

    final CommissionTipsDialog.CommissionTipsBuilder builder;
    final CommissionTipsDialog dialog;

    CommissionTipsClickListener(CommissionTipsDialog.CommissionTipsBuilder builder, CommissionTipsDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
