/*
 * Lets a logged-in agent bind a new phone number. The user types the new number, requests an SMS
 * or voice code for it, enters the code and submits. submitNewPhone sends AgentApi the agent id
 * from AgentPrefs, the number and the code. Replies go to callback objects constructed with this
 * activity, and the submit callback also receives the new number.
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
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

public class ModifyTelephoneActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.modify_telephone_new_num_et)
    EditText mModifyTelephoneNewNumEt;
    @Bind(R.id.modify_telephone_submit_btn)
    Button mModifyTelephoneSubmitBtn;
    @Bind(R.id.modify_telephone_get_voice_code_tv)
    TextView mModifyTelephoneGetVoiceCodeTv;
    @Bind(R.id.modify_telephone_second_tv)
    TextView mModifyTelephoneSecondTv;
    @Bind(R.id.modify_telephone_auth_code_et)
    EditText mModifyTelephoneAuthCodeEt;

    public static final int AUTH_CODE_WAIT_SECONDS = 30;
    /**
     * Package-private countdown state that starts at the 30-second wait. This class never changes
     * it after initialisation.
     */
    int countdownSeconds = AUTH_CODE_WAIT_SECONDS;

    Runnable countdownRunnable = new ModifyTelephoneCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_telephone);
        ButterKnife.bind(this);
        // The title is set on titleBar only after binding, once the layout has been inflated.
        titleBar.setLeftTitle("绑定新手机");

        // All three clickable views share onClick, which dispatches on the view id.
        mModifyTelephoneSecondTv.setOnClickListener(this);
        mModifyTelephoneSubmitBtn.setOnClickListener(this);
        mModifyTelephoneGetVoiceCodeTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_telephone_submit_btn:
                submitNewPhone();
                break;
            case R.id.modify_telephone_second_tv:
                requestAuthCode();
                break;
            case R.id.modify_telephone_get_voice_code_tv:
                requestVoiceAuthCode();
                break;
            default:
                break;
        }
    }

    private void submitNewPhone() {
        // Both fields must be non-empty, or only a toast is shown and nothing is sent. The number
        // is not passed through validatePhone here, unlike in the two code requests.
        long agentId = AgentPrefs.getInstance().getAgentId();
        final String newTelephoneNum = mModifyTelephoneNewNumEt.getText().toString();
        String authCode = mModifyTelephoneAuthCodeEt.getText().toString();
        if(TextUtils.isEmpty(newTelephoneNum) || TextUtils.isEmpty(authCode)) {
            Toast.makeText(ModifyTelephoneActivity.this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
        } else {
            AgentApi.getInstance().modifyTelephoneNumber(agentId, newTelephoneNum, authCode, new ModifyTelephoneCallback(this, newTelephoneNum));
        }


    }

    private void requestAuthCode() {
        String phone = mModifyTelephoneNewNumEt.getText().toString();
        if (!CommonUtils.validatePhone(this, phone)) {
            return;
        }
        if(
                !CommonUtils.validatePhone(this, mModifyTelephoneNewNumEt.getText().toString())
                ) {
            return;
        }
        // An SMS request is sent only while the code view shows its idle label, so taps while it
        // shows other text are ignored.
        if(mModifyTelephoneSecondTv.getText().toString().equals("获取验证码")) {
            AgentApi.getInstance().getAuthCode(new ModifyTelephoneSmsCallback(this), phone, 4);
        }
    }

    private void requestVoiceAuthCode() {
        String phone = mModifyTelephoneNewNumEt.getText().toString();
        // The voice request has no label check and is sent on every tap with a valid number.
        if (!CommonUtils.validatePhone(this, phone)) {
            return;
        }
        AgentApi.getInstance().getVoiceAuthCode(new ModifyTelephoneVoiceCallback(this), phone, 4);
    }
}
