/*
 * Shows the four server environment configurations held by IpConfigStore and marks the one
 * currently in use. onCreate inflates the layout, binds the views with ButterKnife, gets the
 * store, sets the title and fills the views. It attaches the radio group listener only after that,
 * so the first setChecked call happens before any listener is registered. logout clears the user
 * session and opens the login screen in a fresh task.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.EnvironmentInfo;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpConfigStore;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

public class SetAppIpAddressActivity extends BaseActivity {
    
    /**
     * Four text views each show one environment's details, and the fifth shows where the addresses
     * came from. The radio buttons choose among the four environments.
     */
    @Bind(R.id.tv_online) TextView mTvOnline;
    @Bind(R.id.tv_test) TextView mTvTest;
    @Bind(R.id.tv_dev) TextView mTvDev;
    @Bind(R.id.tv_pre) TextView mTvPre;
    @Bind(R.id.tv_from) TextView mTvFrom;
    @Bind(R.id.rb_online) RadioButton mRbOnline;
    @Bind(R.id.rb_test) RadioButton mRbTest;
    @Bind(R.id.rb_dev) RadioButton mRbDev;
    @Bind(R.id.rb_pre) RadioButton mRbPre;
    @Bind(R.id.rg) RadioGroup mRg;

    
    /**
     * Store of environment settings, taken from the application context so it is not tied to this
     * activity.
     */
    IpConfigStore environment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_ipaddress);
        ButterKnife.bind(this);
        // Must be set before showEnvironments, which reads the current type and each configuration
        // from it.
        environment = IpConfigStore.getInstance(getApplicationContext());
        setupTitle();
        
        showEnvironments();
        bindListeners();
    }

    private void bindListeners() {
        mRg.setOnCheckedChangeListener(new EnvironmentCheckedListener(this));
    }
    
    final void logout() {
        AndroidUtils.clearUserSession();
        Intent intent = new Intent(SetAppIpAddressActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // from the login screen cannot return into the logged-out session. The from_logout extra
        // tells the login screen how it was reached.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_logout", true);
        startActivity(intent);
        finish();
    }
    
    private void showEnvironments() {
        // 0: 线上, 1: 测试, 2: 开发, 3: 预发布
        switch (environment.getEnvironmentType()) {
            case 0:
                mRbOnline.setChecked(true);
                mTvOnline.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;
            case 1:
                mRbTest.setChecked(true);
                mTvTest.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;
            case 2:
                mRbDev.setChecked(true);
                mTvDev.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;
            case 3:
                mRbPre.setChecked(true);
                mTvPre.setTextColor(getResources().getColor(R.color.umeng_fb_lightblue));
                break;
        }
        // Each index from 0 to 3 is loaded and formatted the same way: the version, the JSON host
        // and port joined by a colon, the m-site URL, and the image upload address on its own
        // line.
        EnvironmentInfo onlineEnvironment = environment.loadIpConfig(0);
        mTvOnline.setText("线上环境：" + "\n"
                + "\t" + "version：" + onlineEnvironment.version + "\n"
                + "\t" + "Json地址：" + onlineEnvironment.jsonIp + ":" + onlineEnvironment.jsonPort +"\n"
                + "\t" + "m站地址：" + onlineEnvironment.urlMc + "\n"
                + "\t" + "图片地址：" + "\n"
                + "\t" + onlineEnvironment.imageUpload);
        
        EnvironmentInfo testEnvironment = environment.loadIpConfig(1);
        mTvTest.setText("测试环境：" + "\n"
                + "\t" + "version：" + testEnvironment.version + "\n"
                + "\t" + "Json地址：" + testEnvironment.jsonIp + ":" + testEnvironment.jsonPort +"\n"
                + "\t" + "m站地址：" + testEnvironment.urlMc + "\n"
                + "\t" + "图片地址：" + "\n"
                + "\t" + testEnvironment.imageUpload);
        
        EnvironmentInfo devEnvironment = environment.loadIpConfig(2);
        mTvDev.setText("开发环境：" + "\n"
                + "\t" + "version：" + devEnvironment.version + "\n"
                + "\t" + "Json地址：" + devEnvironment.jsonIp + ":" + devEnvironment.jsonPort +"\n"
                + "\t" + "m站地址：" + devEnvironment.urlMc + "\n"
                + "\t" + "图片地址：" + "\n"
                + "\t" + devEnvironment.imageUpload);
        
        EnvironmentInfo preEnvironment = environment.loadIpConfig(3);
        mTvPre.setText("预发布环境：" + "\n"
                + "\t" + "version：" + preEnvironment.version + "\n"
                + "\t" + "Json地址：" + preEnvironment.jsonIp + ":" + preEnvironment.jsonPort + "\n"
                + "\t" + "m站地址：" + preEnvironment.urlMc + "\n"
                + "\t" + "图片地址：" + "\n"
                + "\t" + preEnvironment.imageUpload);
        
        // The label reports whether IpManager has initialized, choosing between two fixed source
        // texts.
        mTvFrom.setText(IpManager.initialized ? "地址来源：来自友盟" : "地址来源：来自缓存");
        
        
    }


    private void setupTitle() {
        titleBar.setLeftTitle("环境设置");
    }
}
