/*
 * Dialog fragment that only supplies the follow_dialog layout; style, inflation and binding come
 * from BaseDialogFragment.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

public class FollowDialog extends BaseDialogFragment {

    private long timestamp;

    @Override
    protected int layoutId() {
        return R.layout.follow_dialog;
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
    }
}
