/*
 * Shows the custom NumberPicker with five fixed day labels. Indexes 0 to 4 line up with the five
 * displayed strings, so the maximum must change if the array does. No listener and no result are
 * set.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.NumberPicker;

public class SubscribeOwnerTimeActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_owner_time2);

        NumberPicker numberPicker = (NumberPicker) findViewById(R.id.numberpicker);
        numberPicker.setMaxValue(4);
        numberPicker.setMinValue(0);
        numberPicker.setFocusable(true);
        numberPicker.setFocusableInTouchMode(true);
        numberPicker.setDisplayedValues(new String[]{"12日周三","13日周四","14日周五","15日周六","16日周日"});

    }
}
