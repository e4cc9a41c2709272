/*
 * Sets isSouth on the edit activity from the south-facing radio group.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class SouthFacingChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MyHouseEditActivity activity;

    SouthFacingChangeListener(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (arg1 == R.id.rb_issouthtrue) {
            activity.isSouth = true;
        } else {
            activity.isSouth = false;
        }
    }
}
