/*
 * Shows a toast with the message through the fragment's activity, which is read when the runnable
 * runs rather than when it is created; BaseDialogFragment.showToast posts it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

class ToastRunnable implements Runnable {
  final BaseDialogFragment fragment;
  final String message;

  ToastRunnable(BaseDialogFragment dialogFragment, String message) {
    this.fragment = dialogFragment;
    this.message = message;
  }

  @Override public void run() {
    CommonUtils.showToast(fragment.getActivity(), message);
  }
}
