/*
 * Dialog button handler that just closes the dialog it belongs to, whichever button was pressed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final PublishHouseBasicActivity activity;

    DismissClickListener(PublishHouseBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
