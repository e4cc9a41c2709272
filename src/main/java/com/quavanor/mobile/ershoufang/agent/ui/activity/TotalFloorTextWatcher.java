/*
 * Parses the total-floor field into baseVo after each edit. Non-numeric text and a null trimmed
 * value both store 0, while FloorTextWatcher stores -1 in those cases.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TotalFloorTextWatcher implements TextWatcher {
    final PublishHouseDetailActivity activity;

    TotalFloorTextWatcher(PublishHouseDetailActivity activity) {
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
        if (activity.getTrimmedText(activity.etTotalFloor) != null) {
            try {
                // "18" stores 18. Text such as "18a", or a number beyond int range, throws and
                // ends up as 0.
                activity.baseVo.setTotalFloor(Integer.parseInt(activity.getTrimmedText(activity.etTotalFloor)));
            } catch (Exception e) {// 填了非数字
                e.printStackTrace();
                activity.baseVo.setTotalFloor(0);
            }
        } else {
            activity.baseVo.setTotalFloor(0);
        }
    }
}
