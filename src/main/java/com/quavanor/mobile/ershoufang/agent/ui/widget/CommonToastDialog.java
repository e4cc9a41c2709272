/*
 * Shows a short-lived status screen as an activity: an icon chosen by a success flag and up to two
 * lines of text, all read from the starting intent. onCreate binds the views and fills them. It
 * then posts a DelayedFinishRunnable on the icon view, to run after the requested duration. The
 * back key is ignored while the screen is up.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

public class CommonToastDialog extends BaseActivity {

    @Bind(R.id.common_dialog_iv)
    ImageView mCommonDialogIv;
    @Bind(R.id.common_dialog_tv)
    TextView mCommonDialogTv;
    @Bind(R.id.common_dialog_tv_second)
    TextView mCommonDialogTvSecond;
    public static final String EXTRA_DURATION = "extra_duration";
    public static final String EXTRA_ONE_TITLE = "extra_one_title";
    public static final String EXTRA_TWO_TITLE = "extra_two_title";
    public static final String EXTRA_IS_OK = "extra_is_ok";
    public static final int DEFAULT_DURATION = 3000;
    public static final int DEFAULT_DELAY = 1000;

    private long delayMillis = DEFAULT_DELAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_common_toast_dialog);
        ButterKnife.bind(this);

        String textOne = getIntent().getStringExtra(EXTRA_ONE_TITLE);
        String textTwo = getIntent().getStringExtra(EXTRA_TWO_TITLE);
        // A missing duration extra falls back to 3000 ms, and a missing flag counts as failure,
        // which selects the false icon below.
        int duration = getIntent().getIntExtra(EXTRA_DURATION, DEFAULT_DURATION);
        boolean isOk = getIntent().getBooleanExtra(EXTRA_IS_OK, false);
        mCommonDialogTv.setText(textOne);
        mCommonDialogTvSecond.setText(textTwo);

        if (isOk) {
            mCommonDialogIv.setImageResource(R.mipmap.common_toast_dialog_true);
        } else {
            mCommonDialogIv.setImageResource(R.mipmap.common_toast_dialog_false);
        }


        // A null or empty line is hidden with GONE so it takes no space; when both lines are
        // empty, only the icon remains.
        if (!TextUtils.isEmpty(textOne)) {
            mCommonDialogTv.setText(textOne);
        } else {
            mCommonDialogTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(textTwo)) {
            mCommonDialogTvSecond.setText(textTwo);
        } else {
            mCommonDialogTvSecond.setVisibility(View.GONE);
        }

        // The runnable goes onto the icon view's message queue and runs on the main thread
        // duration milliseconds later.
        mCommonDialogIv.postDelayed(new DelayedFinishRunnable(this), duration);
    }

    /**
     * Left empty so that pressing back cannot close the screen before the delayed runnable runs.
     */
    @Override
    public void onBackPressed() {
    }
}
