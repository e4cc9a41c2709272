/*
 * Screen for booking a viewing with a property owner. It reads owner, customer, house and
 * appointment ids from the launching Intent, gets a time from SubscribeOwnerTimeActivity and a
 * with-customer or empty-viewing choice from a popup, then passes everything to AgentApi. The time
 * picker sends back milliseconds and a display label through onActivityResult. The popup's two
 * options are routed into the same onClick as the screen's buttons and set mCustomerStatus.
 * submitSubscribe calls the API only once both mStartTime and mCustomerStatus are set, and shows a
 * toast otherwise.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.AppointmentQuota;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

/**
 * 预约看业业主
 *
 */
public class SubscribeOwnerActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = SubscribeOwnerActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate; a key the caller leaves out keeps the matching id at -1,
     * and that -1 is passed to the API unchanged.
     */
    public static final String EXTRA_OWNER_ID = "extra_owner_id";
    public static final String EXTRA_CUSTOMER_ID = "extra_customer_id";
    public static final String EXTRA_HOUSE_ID = "extra_house_id";
    public static final String EXTRA_SUBSCRIBE_ID = "extra_subscribe_id";

    /**
     * Lets onActivityResult tell the time picker's result apart from any other result.
     */
    private static final int REQUEST_CODE_TIME = 1001;

    @Bind(R.id.subscribe_owner_cancel)
    ImageView mCancel;

    @Bind(R.id.subscribe_owner_time_selecter)
    TextView mTimeSelecter;

    @Bind(R.id.subscribe_owner_customer_selecter)
    TextView mCustomerSelecter;

    @Bind(R.id.subscribe_owner_submit)
    TextView mSubmit;

    //预约的业主id
    private long mOwnerId = -1;

    //客源id
    private long mCustomerId = -1;

    //房源id
    private long mHouseId = -1;

    //预约id
    private long mSubscribeId = -1;

    //约看时间 时间毫秒数
    private long mStartTime = -1;

    AppointmentQuota mAgentData;

    boolean mFlag = false;

    //是否带客: 1 带客, 2 空看
    private int mCustomerStatus = -1;

    /**
     * Created on the first tap of the customer selector and reused after that. The popup's option
     * views get this activity as their click listener only when it is created, so the two popup
     * cases in onClick can only fire once it exists.
     */
    private PopupWindow mCustomerPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_subscribe_owner);
        // Must run after setContentView so the views exist, and before the listener setup below,
        // which would otherwise dereference null fields.
        ButterKnife.bind(this);

        mCancel.setOnClickListener(this);
        mTimeSelecter.setOnClickListener(this);
        mCustomerSelecter.setOnClickListener(this);
        mSubmit.setOnClickListener(this);

        mOwnerId = getIntent().getLongExtra(EXTRA_OWNER_ID, -1);
        mCustomerId = getIntent().getLongExtra(EXTRA_CUSTOMER_ID, -1);
        mHouseId = getIntent().getLongExtra(EXTRA_HOUSE_ID, -1);
        mSubscribeId = getIntent().getLongExtra(EXTRA_SUBSCRIBE_ID, -1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_owner_cancel:
                finish();
                // This call goes through the override below, which passes -1 for both animations
                // whatever arguments are given here.
                overridePendingTransition(-1, R.anim.abc_fade_out);
                break;
            case R.id.subscribe_owner_time_selecter:
                Intent intent = new Intent(this, SubscribeOwnerTimeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TIME);
                break;
            case R.id.subscribe_owner_customer_selecter:
                showCustomerPopup();
                break;
            case R.id.subscribe_owner_submit:
                submitSubscribe();
                break;
            // These two ids belong to the popup layout, not the activity layout. Status 1 means
            // the agent brings a customer and 2 means an empty viewing; submitSubscribe turns this
            // into the boolean it sends.
            case R.id.subscribe_owner_has_customer:
                mCustomerStatus = 1;
                mCustomerPopup.dismiss();
                mCustomerSelecter.setText("带客");
                break;
            case R.id.subscribe_owner_no_customer:
                mCustomerStatus = 2;
                mCustomerPopup.dismiss();
                mCustomerSelecter.setText("空看");
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the picker is cancelled or the back key is used, the result is not RESULT_OK, so the
        // earlier time and label stay unchanged.
        if (requestCode == REQUEST_CODE_TIME && resultCode == RESULT_OK) {
            LogUtils.logDebug(TAG, "onActivityResult" + data.getLongExtra(SubscribeOwnerTimeActivity.EXTRA_START_TIME, 0));
            // A missing extra gives -1, which still fails the mStartTime <= 0 check in
            // submitSubscribe.
            mStartTime = data.getLongExtra(SubscribeOwnerTimeActivity.EXTRA_START_TIME, -1);
            String time = data.getStringExtra(SubscribeOwnerTimeActivity.EXTRA_TIME_STR);
            // An empty or missing label falls back to the prompt text, so the selector never shows
            // blank.
            time = TextUtils.isEmpty(time) ? "选择预约时间" : time;
            mTimeSelecter.setText(time);
        }
    }

    /**
     * Acts as a toggle: the first call builds the popup and shows it, a tap while it is showing
     * closes it, and any other tap shows it again with the current choice highlighted.
     */
    private void showCustomerPopup() {
        if (mCustomerPopup == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.subscribe_owner_customer_popupwindow, null);
            mCustomerPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a touch
            // outside the popup or the back key dismiss it.
            mCustomerPopup.setBackgroundDrawable(new BitmapDrawable());
            mCustomerPopup.setOutsideTouchable(true);
            mCustomerPopup.setFocusable(true);
            popupView.findViewById(R.id.subscribe_owner_has_customer).setOnClickListener(this);
            popupView.findViewById(R.id.subscribe_owner_no_customer).setOnClickListener(this);

        } else {
            if (mCustomerPopup.isShowing()) {
                mCustomerPopup.dismiss();
                return;
            }
        }

        int left = mCustomerSelecter.getLeft();

        // The x offset of showAsDropDown is measured from the anchor's own left edge, so the
        // anchor's left position in its parent is added a second time. For example, getLeft() of
        // 40 px places the popup 40 px to the right of the selector.
        mCustomerPopup.showAsDropDown(mCustomerSelecter, left, 0);

        // The chosen option gets a light grey background (238, 238, 238) and the other one white.
        // With no choice yet (-1), both are white.
        if (mCustomerStatus == 1) {
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_has_customer)).setBackgroundColor(Color.rgb(238, 238, 238));
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_no_customer)).setBackgroundColor(Color.rgb(255, 255, 255));
        } else if (mCustomerStatus == 2) {
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_has_customer)).setBackgroundColor(Color.rgb(255, 255, 255));
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_no_customer)).setBackgroundColor(Color.rgb(238, 238, 238));
        } else {
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_has_customer)).setBackgroundColor(Color.rgb(255, 255, 255));
            ((TextView) mCustomerPopup.getContentView().findViewById(R.id.subscribe_owner_no_customer)).setBackgroundColor(Color.rgb(255, 255, 255));
        }

    }

    /**
     * Ignores both arguments and always passes -1, -1, so every call in this class with a fade-out
     * resource ends up here.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(-1, -1);
    }

    private void submitSubscribe() {
        long agentId = AgentPrefs.getInstance().getAgentId();
        // The time is checked before the customer choice, so when both are missing only the time
        // toast appears.
        if (mStartTime <= 0) {
            Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
        } else if (mCustomerStatus < 0) {
            Toast.makeText(this, "请选择是否带客", Toast.LENGTH_SHORT).show();
        } else {
            // The final argument is true only for status 1 and false for status 2. Ids the caller
            // never supplied go through as -1.
            AgentApi.getInstance().subscribeOwner(new SubscribeOwnerCallback(this), agentId, mOwnerId, mCustomerId, mHouseId, mSubscribeId, mStartTime, mCustomerStatus == 1);
        }
    }

    /**
     * Back works like the cancel button.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(-1, R.anim.abc_fade_out);
    }
}
