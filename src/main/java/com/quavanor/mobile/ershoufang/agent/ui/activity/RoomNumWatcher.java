/*
 * Copies the trimmed room-number text into the activity's roomNum after each edit, or null when
 * getTrimmedText returns null. BasicSubmitCallback later reads roomNum into the HouseInfo passed
 * to the detail screen.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RoomNumWatcher implements TextWatcher {
    final PublishHouseBasicActivity activity;

    RoomNumWatcher(PublishHouseBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.getTrimmedText(activity.etRoomNum) != null) {
            activity.roomNum = activity.getTrimmedText(activity.etRoomNum);
        } else {
            activity.roomNum = null;
        }
    }
}
