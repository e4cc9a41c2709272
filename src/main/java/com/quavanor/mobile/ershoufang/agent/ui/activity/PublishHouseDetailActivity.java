/*
 * First detail step of publishing a house: the agent fills in price, area, floors, layout,
 * orientation and several yes/no choices, and the commit row checks the collected HouseInfo before
 * passing it on to the description screen. onCreate attaches text watchers and radio listeners
 * that receive this activity, then checks a default button in each radio group. The room layout
 * and orientation are picked through wheel dialogs whose callbacks also receive the activity. The
 * HouseInfo arrives and leaves as the "basevo" extra, and a static reference to this instance lets
 * the success screen close it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelSelectDialog;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

public class PublishHouseDetailActivity extends TitleBarActivity implements View.OnClickListener {
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.ll_choose_direction)
    LinearLayout llChooseDirection;
    @Bind(R.id.et_which_floor)
    EditText etWhichFloor;
    @Bind(R.id.et_total_floor)
    EditText etTotalFloor;
    @Bind(R.id.ll_choose_fiveyears)
    LinearLayout llChooseFiveyears;
    @Bind(R.id.ll_choose_huxing)
    LinearLayout llChooseHuxing;
    @Bind(R.id.ll_commit)
    LinearLayout llCommit;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_chosse_huxing)
    TextView tvChosseHuxing;
    @Bind(R.id.tv_choose_direction)
    TextView tvChooseDirection;
    @Bind(R.id.rg_is_south)
    RadioGroup rgIsSouth;
    @Bind(R.id.rg_five_years)
    RadioGroup rgFiveYears;
    @Bind(R.id.rg_is_haveloan)
    RadioGroup rgIsHaveloan;
    @Bind(R.id.rg_is_onlyhouse)
    RadioGroup rgIsOnlyhouse;
    /**
     * Wheel options: room counts start at one, while hall and bathroom counts start at zero.
     */
    String[] roomCounts = {"1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室"};
    String[] hallCounts = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅"};
    String[] bathCounts = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫"};
    String[] orientations = {"东", "西", "南", "北", "东西", "南北"};
    String[] fiveYearOptions = {"不满两年", "满两年", "满五年"};
    HouseInfo baseVo;
    // Held so the success screen can close this step of the publish flow
    static Activity detailActivity;
    String hint = null;
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_house_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        baseVo = new HouseInfo();
        baseVo = (HouseInfo) getIntent().getSerializableExtra("basevo");
        detailActivity = this;

        llChooseFiveyears.setOnClickListener(this);
        llChooseHuxing.setOnClickListener(this);
        llChooseDirection.setOnClickListener(this);
        llCommit.setOnClickListener(this);

        etPrice.addTextChangedListener(new PriceTextWatcher2(this));
        etArea.addTextChangedListener(new AreaTextWatcher(this));
        etWhichFloor.addTextChangedListener(new FloorTextWatcher(this));
        etTotalFloor.addTextChangedListener(new TotalFloorTextWatcher(this));
        rgIsSouth.setOnCheckedChangeListener(new SouthCheckListener(this));
        rgFiveYears.setOnCheckedChangeListener(new OwnershipYearsCheckListener(this));
        rgIsHaveloan.setOnCheckedChangeListener(new LoanCheckListener(this));
        rgIsOnlyhouse.setOnCheckedChangeListener(new OnlyHouseCheckListener(this));

        // These calls come after the listeners are attached, so each listener sees its default as
        // a change; in the other order the defaults would show in the UI without reaching their
        // handlers.
        rgIsOnlyhouse.check(R.id.rb_isonlyhousetrue);
        rgIsHaveloan.check(R.id.rb_ishaveloantrue);
        rgIsSouth.check(R.id.rb_issouthtrue);
        rgFiveYears.check(R.id.rb_more_five);

        // Puts the initial focus on the layout text rather than on the first edit text.
        tvChosseHuxing.setFocusable(true);
        tvChosseHuxing.requestFocus();
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        AnalyticsEvents.trackEvent("event_id_publish_house_rule");
        AgentGuide urls = AppConfig.getWebViewUrl();
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL, urls.getCooperation());
        intent.putExtra(WebViewActivity.KEY_TITLE, urls.getCooperationTitle());
        intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
        startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();

        setCenterTitle("新增代理房源");
        setRightText("合作房源细则");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_direction:
                showOrientationPicker();
                break;
            case R.id.ll_choose_huxing:
                showHuxingPicker();
                break;
            case R.id.ll_commit:
                // baseVo is forwarded only when the check passes, under the same "basevo" key the
                // description screen reads; this activity stays on the back stack.
                if (checkInput()) {
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("basevo", baseVo);
                    it.putExtras(bundle);
                    it.setClass(this, PublishHouseDescribeActivity.class);
                    startActivity(it);
                }

                break;
            default:
                break;

        }

    }

    private void showHuxingPicker() {
        // The three arrays feed three wheels of one dialog, and the picks come back through
        // RoomTypePickerListener, which holds this activity; the tag names the dialog in the
        // fragment manager.
        WheelSelectDialog dialog = new WheelSelectDialog.Builder(this)
                .setTitle("请选择户型")
                .setOptionsOne(roomCounts, 0, true)
                .setOptionsTwo(hallCounts, 0, true)
                .setOptionsThree(bathCounts, 0, true)
                .setSelectedCallback(new RoomTypePickerListener(this))
                .build();
        dialog.show(getSupportFragmentManager(), "house_type");
    }

    private void showOrientationPicker() {
        // A single wheel of the six orientations; the pick comes back through
        // DirectionPickerListener.
        WheelSelectDialog dialog = new WheelSelectDialog.Builder(this)
                .setTitle("请选择朝向")
                .setOptionsOne(orientations, 0, false)
                .setSelectedCallback(new DirectionPickerListener(this))
                .build();
        dialog.show(getSupportFragmentManager(), "house_orientation");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads only baseVo and the radio groups, never the edit texts, so typed values count only
     * once they have been written into baseVo. getCheckedRadioButtonId returns -1 when nothing is
     * checked, hence the <= 0 test. Example: a price of 0.05 fails as incomplete; floor 12 with a
     * total of 6 passes the first test but is rejected by the floor comparison; floor 6 of 6
     * passes.
     */
    private boolean checkInput() {
        boolean result = false;
        if (baseVo.getPrice() < 0.1 || baseVo.getArea() < 0.1 || baseVo.getShiCount() < 1
                || baseVo.getFloor() < 0 || TextUtils.isEmpty(baseVo.getHeading())
                || baseVo.getHouseFiveYears() < 0 || baseVo.getTotalFloor() < 0 || rgFiveYears.getCheckedRadioButtonId() <= 0
                || rgIsHaveloan.getCheckedRadioButtonId() <= 0 || rgIsOnlyhouse.getCheckedRadioButtonId() <= 0
                || rgIsSouth.getCheckedRadioButtonId() <= 0) {
            Toast.makeText(PublishHouseDetailActivity.this, "请补全信息", Toast.LENGTH_SHORT).show();
            return result;
        } else if (baseVo.getFloor() > baseVo.getTotalFloor()) {
            Toast.makeText(PublishHouseDetailActivity.this, "楼层不能超过总楼层", Toast.LENGTH_SHORT).show();
            return result;
        } else {
            result = true;
            return result;
        }

    }

    /**
     * Returns null for empty text and the trimmed string otherwise, so an input of three spaces
     * yields an empty string rather than null.
     */
    protected String getTrimmedText(EditText editText) {
        String str = editText.getText().toString();
        return (str != null && str.length() > 0) ? str.trim() : null;
    }
}
