/*
 * Turns the checked button of the report-reason radio group into the activity's selectedReason,
 * and shows the free-text detail field only while the 'other' button is checked.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.mobile.ershoufang.agent.R;

class HouseReportReasonListener implements RadioGroup.OnCheckedChangeListener {

    final HouseReportActivity activity;

    HouseReportReasonListener(HouseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button id sets one ReportReason: not_sale gives PAUSE, not_owner AGENT_HOUSE,
        // not_the_same WRONG_HOUSE, sold SOLD and other OTHER. Any other id changes neither the
        // reason nor the detail field.
        switch (checkedId) {
            case R.id.house_report_reason_not_sale:
                activity.mHouseReportReasonOtherDetail.setVisibility(View.GONE);
                activity.selectedReason = HouseReportActivity.ReportReason.PAUSE;
                break;
            case R.id.house_report_reason_not_owner:
                activity.mHouseReportReasonOtherDetail.setVisibility(View.GONE);
                activity.selectedReason = HouseReportActivity.ReportReason.AGENT_HOUSE;
            	break;
            case R.id.house_report_reason_not_the_same:
                activity.mHouseReportReasonOtherDetail.setVisibility(View.GONE);
                activity.selectedReason = HouseReportActivity.ReportReason.WRONG_HOUSE;
            	break;
            case R.id.house_report_reason_sold:
                activity.mHouseReportReasonOtherDetail.setVisibility(View.GONE);
                activity.selectedReason = HouseReportActivity.ReportReason.SOLD;
            	break;
            case R.id.house_report_reason_other:
                // Only this branch shows the detail field, and each other branch hides it, so
                // moving away from 'other' hides it again.
                activity.mHouseReportReasonOtherDetail.setVisibility(View.VISIBLE);
                activity.selectedReason = HouseReportActivity.ReportReason.OTHER;
                break;
        }
    }
}
