/*
 * Maps the south-facing radio group onto baseVo's south flag. Only rb_issouthtrue sets true. Any
 * other checked id, including -1 from a cleared group, sets false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class SouthCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PublishHouseDetailActivity activity;

    SouthCheckListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_issouthtrue) {
            activity.baseVo.setSouth(true);
        } else {
            activity.baseVo.setSouth(false);
        }
    }
}
