/*
 * Maps the sole-property radio group onto baseVo's onlyHouse flag. Only rb_isonlyhousetrue sets
 * true. Every other checked id, including -1 from a cleared group, sets false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class OnlyHouseCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PublishHouseDetailActivity activity;

    OnlyHouseCheckListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_isonlyhousetrue) {
            activity.baseVo.setOnlyHouse(true);
        } else {
            activity.baseVo.setOnlyHouse(false);
        }
    }
}
