/*
 * Parses the floor field into baseVo's floor after each edit. Non-numeric text and a null trimmed
 * value both store -1. The total-floor watcher uses 0 for the same cases.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FloorTextWatcher implements TextWatcher {
    final PublishHouseDetailActivity activity;

    FloorTextWatcher(PublishHouseDetailActivity activity) {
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
        if (activity.getTrimmedText(activity.etWhichFloor) != null) {
            try {
                // "12" stores 12. parseInt also accepts "-2", and storing -2 is left to the form.
                // "99999999999" overflows int and throws, which falls into the -1 branch.
                activity.baseVo.setFloor(Integer.parseInt(activity.getTrimmedText(activity.etWhichFloor)));
            } catch (Exception e) {// 填了非数字
                activity.baseVo.setFloor(-1);
                e.printStackTrace();
            }
        } else {
            activity.baseVo.setFloor(-1);
        }
    }
}
