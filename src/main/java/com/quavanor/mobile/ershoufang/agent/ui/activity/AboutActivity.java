/*
 * Shows the about screen. onCreate inflates the layout, binds the views through ButterKnife, fills
 * in the version text and makes the activity the click listener for two rows. onClick then routes
 * each click by view id, either to the splash screen or to an update check.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.UpdateChecker;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.about_version_tv)
    TextView mAboutVersionTv;// 版本号
    @Bind(R.id.about_welcome_tv)
    TextView mAboutWelcomeTv;// 欢迎页
    @Bind(R.id.about_checke_update_tv)
    TextView mAboutCheckeUpdateTv;// 检查更新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; before this call the three fields are null.
        ButterKnife.bind(this);
        titleBar.setLeftTitle("关于安居助手");
        // 版本号
        mAboutVersionTv.setText(" V" + CommonUtils.getVersionName(AboutActivity.this) + ".1002");
        mAboutWelcomeTv.setOnClickListener(this);
        mAboutCheckeUpdateTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_welcome_tv:
                Intent intent = new Intent(AboutActivity.this, SplashActivity.class);
                intent.putExtra("extra_enter_type", 1);
                startActivity(intent);
                break;
            case R.id.about_checke_update_tv:
                // 升级
                UpdateChecker.getInstance().checkUpdate(true, new WeakReference<Activity>(this));
                break;
            default:
                break;
        }
    }
}
