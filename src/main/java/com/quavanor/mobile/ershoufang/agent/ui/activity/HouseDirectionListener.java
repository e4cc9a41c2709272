/*
 * Applies a direction picked in the wheel dialog to MyHouseEditActivity by showing its label in
 * black and saving the matching orientation name.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelSelectDialog;

class HouseDirectionListener implements WheelSelectDialog.OnWheelSelectedListener {
    final MyHouseEditActivity activity;

    HouseDirectionListener(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelected(String str, int i, String str2, int i2, String str3, int i3, String str4, int i4) {
        this.activity.tvChooseDirection.setTextColor(this.activity.getResources().getColor(R.color.text_black_1));
        this.activity.tvChooseDirection.setText(str);
        // Only the first wheel's label and index are used, and the index must lie within
        // orientationNames; for example, index 2 stores orientationNames[2].
        this.activity.heading = this.activity.orientationNames[i];
    }
}
