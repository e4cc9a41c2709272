/*
 * Runnable that resolves the string resource and shows it as a toast on the activity; showToastRes
 * posts it through postToUi, so the lookup happens on the UI thread.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

class ShowToastResTask implements Runnable {

    final BaseFragmentActivity outer;
    final int resId;

    ShowToastResTask(BaseFragmentActivity outer, int resId) {
        this.outer = outer;
        this.resId = resId;
    }

    @Override
    public void run() {
        CommonUtils.showToast(outer.getActivity(), outer.getResources().getString(resId));
    }
}
