/*
 * Maps the loan radio group onto baseVo's haveLoan flag. Only rb_ishaveloantrue sets true. Any
 * other checked id, including -1 when the group is cleared, sets false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class LoanCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PublishHouseDetailActivity activity;

    LoanCheckListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_ishaveloantrue) {
            activity.baseVo.setHaveLoan(true);
        } else {
            activity.baseVo.setHaveLoan(false);
        }
    }
}
