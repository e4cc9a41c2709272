/*
 * Lets an agent report a house listing by choosing a reason from a radio group, adding optional
 * free text, and submitting. selectedReason starts as SOLD with the matching button pre-checked.
 * Changes arrive through HouseReportReasonListener, which is constructed with this activity.
 * Submit sends the agent id from AgentPrefs, the house id from the intent, the reason's ordinal
 * and the detail text to AgentApi, with the reply handled by HouseReportCallback. Cancel and any
 * other finish close the screen with a fade-out.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

public class HouseReportActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_HOUSE_ID = "extra_house_id";

    @Bind(R.id.house_report_reason_sold)
    RadioButton mHouseReportReasonSold;
    @Bind(R.id.house_report_reason_not_sale)
    RadioButton mHouseReportReasonNotSale;
    @Bind(R.id.house_report_reason_not_owner)
    RadioButton mHouseReportReasonNotOwner;
    @Bind(R.id.house_report_reason_not_the_same)
    RadioButton mHouseReportReasonNotTheSame;
    @Bind(R.id.house_report_reason_other)
    RadioButton mHouseReportReasonOther;
    @Bind(R.id.house_report_reason_rg)
    RadioGroup mHouseReportReasonRg;
    @Bind(R.id.house_report_reason_other_detail)
    EditText mHouseReportReasonOtherDetail;
    @Bind(R.id.house_report_cancel)
    TextView mHouseReportCancel;
    @Bind(R.id.house_report_submit)
    TextView mHouseReportSubmit;

    /**
     * Starts at SOLD to match the button checked in onCreate. It is package-visible so the reason
     * listener can update it.
     */
    ReportReason selectedReason = ReportReason.SOLD;
    /**
     * Stays -1 when the intent has no EXTRA_HOUSE_ID, and that value is sent unchanged.
     */
    private long houseId = -1;

    /**
     * The ordinal is what gets sent to the server, so the declaration order is the value on the
     * wire: SOLD is 0, OTHER is 8 and NOT_SELECT is 12. Inserting or reordering constants changes
     * what existing reasons send.
     */
    public enum ReportReason {
        SOLD,
        PAUSE,
        AGENT_HOUSE,
        NO_LOOK,
        WRONG_PRICE,
        WRONG_AREA,
        WRONG_ADDRESS,
        WRONG_HOUSE,
        OTHER,
        CONTACT_FAIL,
        WRONG_COMMISSION,
        NO_HOUSE,
        NOT_SELECT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUseRawContentView(true);
        setContentView(R.layout.activity_house_report);

        ButterKnife.bind(this);

        houseId = getIntent().getLongExtra(EXTRA_HOUSE_ID, -1);

        // Checks the SOLD button so the UI agrees with the initial selectedReason.
        mHouseReportReasonSold.setChecked(true);

        mHouseReportReasonRg.setOnCheckedChangeListener(new HouseReportReasonListener(this));
        mHouseReportCancel.setOnClickListener(this);
        mHouseReportSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.house_report_cancel:
                finish();
                break;
            case R.id.house_report_submit:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        // Blocks submission while the reason is NOT_SELECT. Comparing ordinals here is the same as
        // comparing the constants.
        if (selectedReason.ordinal() == ReportReason.NOT_SELECT.ordinal()) {
            Toast.makeText(this, "请选择举报理由", Toast.LENGTH_SHORT).show();
            return;
        }

        long agentId = AgentPrefs.getInstance().getAgentId();

        // The detail text is sent whatever reason is chosen, including an empty string when
        // nothing was typed.
        AgentApi.getInstance().reportHouseSold(
                agentId, houseId, selectedReason.ordinal(), mHouseReportReasonOtherDetail.getText().toString(),
                new HouseReportCallback(this));
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish so the fade-out applies to every way this screen closes, cancel
        // included.
        overridePendingTransition(-1, R.anim.abc_fade_out);
    }
}
