/*
 * Runnable that shows the message as a toast through the fragment's current activity, which is
 * looked up when the task runs rather than when it is created.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

class ShowFragmentToastTask implements Runnable {

    final BaseFragment fragment;
    final String message;

    ShowFragmentToastTask(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        CommonUtils.showToast(fragment.getActivity(), message);
    }
}
