/*
 * Drives agent registration: the user enters a phone number, asks for an SMS or voice code, types
 * a password twice and submits. onCreate binds the views, sets input types and sends every click
 * to onClick, which dispatches to requestAuthCode, requestVoiceCode, the submit check or the move
 * to login. Only a fully passing validation chain reaches submitRegister, which hands phone,
 * password, code and channel name to AgentApi. Replies go to callback objects that are given this
 * activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.register_username) TipEditTextView mRegisterUsername;
    @Bind(R.id.register_password) TipEditTextView mRegisterPassword;
    @Bind(R.id.register_password_confirm) TipEditTextView mRegisterPasswordConfirm ;
    @Bind(R.id.register_auth_code) TipEditTextView mRegisterAuthCode;
    @Bind(R.id.register_goto_login_tv) TextView mRegisterGotoLoginTv;
    @Bind(R.id.register_submit) Button mRegisterSubmit;
    @Bind(R.id.register_auth_code_voice) TextView mRegisterAuthCodeVoice;
    TextView getAuthCodeTv;
    int countDown = 30;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, since the binder looks each id up in the inflated layout;
        // every field used below stays null until this runs.
        ButterKnife.bind(this);
        mRegisterUsername.getEditTextView().setInputType(InputType.TYPE_CLASS_PHONE);
        mRegisterPassword.getEditTextView().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        mRegisterPasswordConfirm.getEditTextView().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        // The get-code label is the second text view inside the auth-code field rather than a
        // bound view, so it is fetched and kept here for the reference check in onClick.
        getAuthCodeTv = mRegisterAuthCode.getSecondTextView();
        mRegisterSubmit.setOnClickListener(this);
        mRegisterGotoLoginTv.setOnClickListener(this);
        getAuthCodeTv.setOnClickListener(this);
        mRegisterAuthCodeVoice.setOnClickListener(this);
    }

    /**
     * Built once per activity with a reference to this activity; no method in this class posts or
     * removes it.
     */
    Runnable countDownTask = new CodeCountdownRunnable(this);


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Matched by reference before the switch, because the switch only compares the ids of the
        // bound views.
        if(v == getAuthCodeTv){
            requestAuthCode();
        }else{
            switch (viewId) {
                case R.id.register_auth_code_voice:
                    requestVoiceCode();
                    break;
                case R.id.register_submit:
                    // Checks run left to right and stop at the first false: phone, code, password,
                    // then the confirmation match. For example, a valid phone with an empty code
                    // stops at validateVerifyCode, so neither password check runs.
                    boolean checkSuccess =
                            CommonUtils.validatePhone(appContext,mRegisterUsername.getInputText())
                            && CommonUtils.validateVerifyCode(appContext,mRegisterAuthCode.getInputText())
                            && CommonUtils.validatePassword(appContext,mRegisterPassword.getInputText())
                            && checkPasswords();
                    if(checkSuccess){
                        submitRegister();
                    }
                    break;
                case R.id.register_goto_login_tv:
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                default:
                    break;

            }
        }

    }

    private void requestAuthCode() {
        // A request goes out only when the phone validates and the label text equals the literal
        // compared below; while the label shows anything else, a tap does nothing.
        if(CommonUtils.validatePhone(this,mRegisterUsername.getInputText())){
            if(getAuthCodeTv.getText().toString().equals("获取验证码")){
                mRegisterAuthCodeVoice.setVisibility(View.VISIBLE);
                String phone = mRegisterUsername.getInputText();
                AgentApi.getInstance().getAuthCode(new RegisterSmsCallback(this),phone, 4);
            }
        }
    }
    private void requestVoiceCode(){
        // No label check applies here, so each tap with a valid phone sends another voice-code
        // request.
        if(CommonUtils.validatePhone(this,mRegisterUsername.getInputText())){
            String phone = mRegisterUsername.getInputText();
            AgentApi.getInstance().getVoiceAuthCode(new VoiceCodeCallback2(this),phone,4);
        }
    }

    private void submitRegister() {
        String phone = mRegisterUsername.getInputText();
        String code = mRegisterAuthCode.getInputText();
        String password = mRegisterPassword.getInputText();
        String channelName = CommonUtils.getUmengChannel(appContext);
        AgentApi.getInstance().setAgentPassword(new RegisterCallback(this),phone,password,code,channelName,1);
    }

    /**
     * Opens LoginActivity without finishing this screen, unlike the goto-login click, which also
     * finishes.
     */
    final void goToLogin(){
        Intent intent = new Intent();
        intent.setClass(RegisterActivity.this,LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true only when both fields are non-empty and equal. An empty confirmation shows a
     * toast and returns false. A filled confirmation with an empty first password returns false
     * with no toast. For example, "abc" against "abd" shows the mismatch toast and returns false.
     */
    private boolean checkPasswords() {
        String passW = mRegisterPassword.getInputText();
        String passW2 = mRegisterPasswordConfirm.getInputText();
        if(TextUtils.isEmpty(passW2)){
            Toast.makeText(RegisterActivity.this,"请输入确认密码".toString(),Toast.LENGTH_SHORT).show();
        }else if(!TextUtils.isEmpty(passW) && !TextUtils.isEmpty(passW2)){
            if(passW.equals(passW2))
                return  true;
            else
                Toast.makeText(RegisterActivity.this,"输入的密码与确认密码不一致".toString(),Toast.LENGTH_SHORT).show();
        }
        return false;
    }



}
