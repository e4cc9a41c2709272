/*
 * Turns the ownership-period radio buttons into a numeric code on baseVo. rb_less_two gives 0,
 * rb_less_five gives 1 and rb_more_five gives 2. Any other id, such as -1 from a cleared group,
 * leaves the stored code unchanged.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class OwnershipYearsCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PublishHouseDetailActivity activity;

    OwnershipYearsCheckListener(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_less_two) {
            activity.baseVo.setHouseFiveYears(0);
        } else if (checkedId == R.id.rb_less_five) {
            activity.baseVo.setHouseFiveYears(1);
        } else if (checkedId == R.id.rb_more_five) {
            activity.baseVo.setHouseFiveYears(2);
        }
    }
}
