/*
 * Handles the confirm dialog's "返回修改" button by dismissing the fragment's confirmDialog, so the
 * entered commission stays in the field for further editing.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.view.View;

class CommissionDismissListener implements View.OnClickListener {

    final MyCommissionSettingFragment fragment;

    CommissionDismissListener(MyCommissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDialog.dismiss();
    }
}
