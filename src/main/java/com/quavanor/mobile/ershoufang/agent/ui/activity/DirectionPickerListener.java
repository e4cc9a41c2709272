/*
 * Applies a heading picked in the wheel dialog. The label shows the first wheel's name in black,
 * and baseVo gets the orientation value at the first wheel's index. The scroll to the bottom is
 * then posted on the activity's handler. The values of the other wheels are ignored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelSelectDialog;

class DirectionPickerListener implements WheelSelectDialog.OnWheelSelectedListener {
    final PublishHouseDetailActivity activity;

    DirectionPickerListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelected(String name1, int id1, String name2, int id2, String name3, int id3, String name4, int id4) {
        activity.tvChooseDirection.setTextColor(activity.getResources().getColor(R.color.text_black_1));
        activity.tvChooseDirection.setText(name1);
        // id1 has to be a valid index into the activity's orientations array, or this line throws.
        activity.baseVo.setHeading(activity.orientations[id1]);

        // Posting runs the scroll in a later pass of the handler's queue instead of inside this
        // callback.
        activity.handler.post(new ScrollToBottomRunnable(this));
    }
}
