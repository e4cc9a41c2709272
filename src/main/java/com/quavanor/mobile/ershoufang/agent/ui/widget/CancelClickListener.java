/*
 * Click handler that cancels its ImagePickerDialog; unlike dismiss, cancel also runs the dialog's
 * cancel listener.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final ImagePickerDialog dialog;

  CancelClickListener(ImagePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) { dialog.cancel(); }
}
