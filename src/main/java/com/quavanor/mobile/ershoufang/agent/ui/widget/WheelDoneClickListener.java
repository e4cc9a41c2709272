/*
 * Done-button handler of WheelSelectDialog. It passes the value and index of all four wheels to
 * the callback, if one is set, and then dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class WheelDoneClickListener implements View.OnClickListener {
  final WheelSelectDialog dialog;

  WheelDoneClickListener(WheelSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    if (dialog.callback != null) {
      // A hidden wheel reports an empty string and index 0, so its index alone looks the same as a
      // visible wheel on its first item.
      dialog.callback.onWheelSelected(dialog.getSelectedValue(dialog.wheelOne), dialog.getSelectedIndex(dialog.wheelOne),
          dialog.getSelectedValue(dialog.wheelTwo), dialog.getSelectedIndex(dialog.wheelTwo),
          dialog.getSelectedValue(dialog.wheelThree), dialog.getSelectedIndex(dialog.wheelThree),
          dialog.getSelectedValue(dialog.wheelFour), dialog.getSelectedIndex(dialog.wheelFour));
    }
    dialog.dismiss();
  }
}
