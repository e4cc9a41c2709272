/*
 * Final publish screen: once shown, it closes the detail and basic form steps and offers a call to
 * the number passed as "telnum". It leaves with a fade-out both after the call and on back.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

public class PublishHouseSuccessActivity extends BaseActivity implements View.OnClickListener {
    @Bind({R.id.tv_call})
    TextView tvCall;
    @Bind({R.id.tv_cancel})
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUseRawContentView(true);
        setContentView(R.layout.activity_public_house_success);
        ButterKnife.bind(this);

        // Cancel is handled by GoMyHouseClickListener; only the call text goes through onClick
        // here.
        tvCancel.setOnClickListener(new GoMyHouseClickListener(this));
        tvCall.setOnClickListener(this);

        // Close the earlier steps of the publish flow
        try {
            // Both finishes share one try, so if the detail reference is null the basic step is
            // not finished either; the exception is only printed.
            PublishHouseDetailActivity.detailActivity.finish();
            PublishHouseBasicActivity.currentActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                String telnum = getIntent().getStringExtra("telnum");
                // ACTION_CALL places the call directly; if it cannot be started, the exception is
                // printed and the screen still finishes.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + telnum));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                overridePendingTransition(-1, R.anim.abc_fade_out);
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(-1, R.anim.abc_fade_out);
    }
}
