/*
 * Receives the result of the call request sent by CallClickListener. On success it switches the
 * dialog to its confirmation content, hides the progress bar and notifies the dialog's listener. A
 * server failure and a network error both show the same toast and report onCallFailed. onFinish
 * hides the bar.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class CallRequestListener implements DataCallback {
  final CallClickListener clickListener;
  final ProgressBar progressBar;

  CallRequestListener(CallClickListener clickListener, ProgressBar progressBar) {
    this.clickListener = clickListener;
    this.progressBar = progressBar;
  }

  @Override public void onStart() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void onSuccess(Object o, String s, String s1) {
    final Context context = clickListener.context;
    // showConfirmDialog sets new content and buttons on the same dialog rather than opening
    // another one.
    clickListener.dialog.showConfirmDialog(context);
    progressBar.setVisibility(View.GONE);
    // The listener is optional, because the constructor that takes showCallDetail never sets it.
    if (null != clickListener.dialog.listener) {
      clickListener.dialog.listener.onCallSucceeded();
    }
  }

  @Override public boolean onFailure(Object o, String s, String s1) {

    Toast.makeText(clickListener.dialog.context, "通话请求失败，请重拨!", Toast.LENGTH_SHORT).show();
    if (null != clickListener.dialog.listener) {
      clickListener.dialog.listener.onCallFailed();
    }
    return false;
  }

  @Override public boolean onError(VolleyError networkError) {
    Toast.makeText(clickListener.dialog.context, "通话请求失败，请重拨!", Toast.LENGTH_SHORT).show();
    if (null != clickListener.dialog.listener) {
      clickListener.dialog.listener.onCallFailed();
    }
    return false;
  }

  @Override public void onFinish(boolean success) {
    progressBar.setVisibility(View.GONE);
  }
}
