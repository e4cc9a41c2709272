/*
 * Runs a security check that asks the agent for a code sent to the phone number stored in
 * AgentPrefs. onCreate binds the views, titles the screen and shows the stored number in the
 * prompt. Clicks on the code label, the submit button and the voice-code link go through onClick
 * to requestAuthCode, submitCode or requestVoiceCode. Each request reads the phone from AgentPrefs
 * rather than from user input, and replies go to callback objects that are given this activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

public class SafeAuthActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.safe_auth_telephone_tv)
    TextView mSafeAuthTelephoneTv;
    @Bind(R.id.safe_auth_mes_code_et)
    EditText mSafeAuthMesCodeEt;
    @Bind(R.id.safe_auth_second_tv)
    TextView mSafeAuthSecondTv;
    @Bind(R.id.safe_auth_submit_btn)
    Button mSafeAuthSubmitBtn;
    @Bind(R.id.safe_auth_get_voice_code_tv) TextView mSafeAuthGetVoiceCodeTv;
    /**
     * Thirty seconds; countDown starts from this value, and countDownTask is built with this
     * activity.
     */
    public static final int COUNTDOWN_SECONDS = 30;
    int countDown = COUNTDOWN_SECONDS;
    Runnable countDownTask = new SafeAuthCountdownRunnable(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_auth);
        ButterKnife.bind(this);
        titleBar.setLeftTitle("安全验证");
        String telephone = AgentPrefs.getInstance().getAgentInfo().phone;
        mSafeAuthTelephoneTv.setText("请输入原手机号" + telephone + "收到的验证码");
        mSafeAuthSecondTv.setOnClickListener(this);
        mSafeAuthSubmitBtn.setOnClickListener(this);
        mSafeAuthGetVoiceCodeTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A click whose id matches none of the three cases is ignored.
        switch (v.getId()) {
            case R.id.safe_auth_second_tv:
                requestAuthCode();
                break;
            case R.id.safe_auth_submit_btn:
                submitCode();
                break;
            case R.id.safe_auth_get_voice_code_tv:
                requestVoiceCode();
                break;
        }
    }

    private void submitCode() {
        String phone = AgentPrefs.getInstance().getAgentInfo().phone;
        String code = mSafeAuthMesCodeEt.getText().toString();
        // An empty code only shows a toast. Verification is sent only for non-empty input, and its
        // result goes to SafeAuthCallback.
        if(TextUtils.isEmpty(code)){
            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
        }else{
            AgentApi.getInstance().verifyAuthCode(phone,code,new SafeAuthCallback(this));
        }
    }

    private void requestAuthCode() {
        // The SMS request goes out only while the label text equals the compared literal; any
        // other label text makes the tap a no-op.
        if(mSafeAuthSecondTv.getText().toString().equals("获取验证码")){
            String phone = AgentPrefs.getInstance().getAgentInfo().phone;
            AgentApi.getInstance().getAuthCode(new SafeAuthSmsCallback(this),phone, 4);
        }
    }

    /**
     * Unlike the SMS path, this sends a request on every tap with no label check.
     */
    private void requestVoiceCode() {
        String phone = AgentPrefs.getInstance().getAgentInfo().phone;
        AgentApi.getInstance().getVoiceAuthCode(new VoiceCodeCallback3(this),phone,4);
    }
}
