/*
 * Account settings screen that binds five rows, routes taps on them through one onClick, and
 * refreshes the bound phone number each time it resumes. The rows lead to the phone change flow,
 * password change, feedback, the about screen and logout. Before feedback opens, the agent's phone
 * is added to the feedback agent's contact info.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.SettingItem;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    
    @Bind(R.id.settings_modify_telephone) SettingItem mSettingsModifyTelephone;
    @Bind(R.id.settings_modify_password) SettingItem mSettingsModifyPassword;
    @Bind(R.id.setting_logout) TextView mSettingLogout;
    @Bind(R.id.settings_suggest) SettingItem mSettingsSuggest;
    @Bind(R.id.settings_about_fdd) SettingItem mSettingsAboutFdd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        titleBar.setLeftTitle("设置");
        // The activity itself is the single click listener for all five rows, and onClick tells
        // them apart by view id.
        mSettingsModifyTelephone.setOnClickListener(this);
        mSettingsModifyTelephone.setStatusTextColor(getResources().getColor(R.color.text_black_3));
        mSettingsModifyPassword.setOnClickListener(this);
        mSettingsSuggest.setOnClickListener(this);
        mSettingsAboutFdd.setOnClickListener(this);
        mSettingLogout.setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so a number changed in
        // SafeAuthActivity shows when the user comes back.
        String telephone = AgentPrefs.getInstance().getAgentInfo().phone;
        mSettingsModifyTelephone.setItemSettingTitle(getResources().getString(R.string.setting_binded_telephone_number, telephone));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_modify_telephone:
                Intent intent = new Intent(SettingsActivity.this, SafeAuthActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_modify_password:
                Intent forgotIntent = new Intent(SettingsActivity.this, ForgetPasswordActivity.class);
                forgotIntent.putExtra("extra_enter_type", 2);
                startActivity(forgotIntent);
                break;
            case R.id.settings_suggest:
                sendFeedback();
                break;
            case R.id.settings_about_fdd:
                Intent aboutIntent = new Intent(SettingsActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.setting_logout:
                AndroidUtils.logout(this, false);
                // finish follows the logout call so the settings screen does not stay in the back
                // stack after signing out.
                finish();
                break;
        }
    }
    /**
     * 意见反馈(用友盟提供的接口)
     */
    private void sendFeedback() {
        FeedbackAgent agent = new FeedbackAgent(SettingsActivity.this);
        agent.setWelcomeInfo("你好，我是产品经理！欢迎您反馈使用产品的感受或者建议。");
        //Set the UserInfo.
        UserInfo info = agent.getUserInfo();
        // Existing user info and its contact map are reused when present, which keeps other
        // contact entries. Only the phone entry is added or overwritten.
        if (info == null) {
            info = new UserInfo();
        }
        Map<String, String> contact = info.getContact();
        if (contact == null) {
            contact = new HashMap<String, String>();
        }
        contact.put("电话：", AgentPrefs.getInstance().getAgentInfo().phone);
        info.setContact(contact);
        agent.setUserInfo(info);
        // The user info is sent on a separate thread through FeedbackUserInfoRunnable while the
        // feedback screen opens at once. Neither step waits for the other.
        new Thread(new FeedbackUserInfoRunnable(SettingsActivity.this, agent)).start();
        agent.startFeedbackActivity();
    }
    
}
