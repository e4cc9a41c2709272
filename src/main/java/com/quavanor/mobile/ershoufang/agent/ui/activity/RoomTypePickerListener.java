/*
 * Builds the room layout from the first three wheel indices. Bedrooms are the first index plus
 * one, while halls and bathrooms use their indices directly. For example, indices 2, 1, 1 show
 * "3室1厅1卫" and store 3, 1 and 1 in baseVo. The wheel names and the fourth wheel are ignored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelSelectDialog;

class RoomTypePickerListener implements WheelSelectDialog.OnWheelSelectedListener {
    final PublishHouseDetailActivity activity;

    RoomTypePickerListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelected(String name1, int id1, String name2, int id2, String name3, int id3, String name4, int id4) {
        activity.tvChosseHuxing.setTextColor(activity.getResources().getColor(R.color.text_black_1));
        activity.tvChosseHuxing.setText((id1 + 1) + "室" + id2 + "厅" + id3 + "卫");
        activity.baseVo.setShiCount(id1 + 1);
        activity.baseVo.setTingCount(id2);
        activity.baseVo.setWeiCount(id3);
    }
}
