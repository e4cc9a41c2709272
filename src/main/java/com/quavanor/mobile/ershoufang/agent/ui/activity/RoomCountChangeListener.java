/*
 * Maps the checked radio button to the edit activity's fiveYearsType: rb_less_two gives 0,
 * rb_less_five gives 1 and rb_more_five gives 2.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class RoomCountChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MyHouseEditActivity activity;

    RoomCountChangeListener(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (arg1 == R.id.rb_less_two) {
            activity.fiveYearsType = 0;
        } else if (arg1 == R.id.rb_less_five) {
            activity.fiveYearsType = 1;
        } else if (arg1 == R.id.rb_more_five) {
            // Any other id, including -1 when the group is cleared, leaves fiveYearsType
            // unchanged.
            activity.fiveYearsType = 2;
        }
    }
}
