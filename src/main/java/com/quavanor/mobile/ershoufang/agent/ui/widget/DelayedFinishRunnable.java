/*
 * When run, finishes the given CommonToastDialog unless it is null or already finishing, then
 * overrides its transition with a fade-out exit animation.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * 关闭Activity的Runnable
 *
 */
class DelayedFinishRunnable implements Runnable {

    final CommonToastDialog dialog;

    DelayedFinishRunnable(CommonToastDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null && !dialog.isFinishing()) {
            dialog.finish();
            dialog.overridePendingTransition(-1, R.anim.abc_fade_out);
        }
    }
}
