/*
 * Runnable posted by BaseFragmentActivity.showToast that shows a fixed message as a toast on that
 * activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

class ShowToastTask implements Runnable {

    final BaseFragmentActivity outer;
    final String message;

    ShowToastTask(BaseFragmentActivity outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        CommonUtils.showToast(outer.getActivity(), message);
    }
}
