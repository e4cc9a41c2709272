/*
 * Lets an agent reset a forgotten password by phone number, a verification code sent by SMS or by
 * voice, and a new password entered twice. If the launching intent carries EXTRA_ENTER_TYPE equal
 * to ENTER_TYPE_MODIFY, the same screen becomes a change-password page with a different title, a
 * back arrow and no bottom tip. onCreate binds the views, fixes the mode and routes every click to
 * onClick. onClick dispatches to sendAuthCode, sendVoiceAuthCode, or a chain of checks that ends
 * in submitResetPassword. Server replies arrive through callback objects, each constructed with
 * this activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_ENTER_TYPE = "extra_enter_type";
    /**
     * Only this exact value selects change-password mode. A missing extra reads as 0, and 0 or any
     * other value means the forgot-password flow.
     */
    public static final int ENTER_TYPE_MODIFY = 2;

    /**
     * Set once in onCreate. It decides both the title and back-arrow setup and what goBack does.
     */
    private boolean changePasswordMode = false;

    @Bind(R.id.forget_username)
    TipEditTextView mForgetUsername;
    @Bind(R.id.forget_password)
    TipEditTextView mForgetPassword;
    @Bind(R.id.forget_password_confirm)
    TipEditTextView mForgetPasswordConfirm;
    @Bind(R.id.forget_auth_code)
    TipEditTextView mForgetAuthCode;
    @Bind(R.id.forget_auth_code_voice)
    TextView mForgetAuthCodeVoice;
    @Bind(R.id.forget_submit)
    Button mForgetSubmit;
    @Bind(R.id.forget_goto_login_tv)
    TextView mForgetGotoLoginTv;
    @Bind(R.id.forget_password_title)
    TextView mForgetPasswordTitle;
    @Bind(R.id.forget_password_back_iv)
    ImageView mForgetPasswordBackIv;
    @Bind(R.id.forget_bottom_tip_ll)
    LinearLayout mForgetBottomTipLl;

    /**
     * Not a bound field. It is the secondary text view inside the auth-code input, taken in
     * onCreate and used as the "get code" button.
     */
    TextView getCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_forget_password);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        changePasswordMode = getIntent().getIntExtra(EXTRA_ENTER_TYPE, 0) == ENTER_TYPE_MODIFY;
        if (changePasswordMode) {
            mForgetPasswordTitle.setText("修改密码");
            mForgetPasswordBackIv.setVisibility(View.VISIBLE);
            mForgetBottomTipLl.setVisibility(View.GONE);
            // The back arrow exists only in change-password mode. In forgot-password mode it is
            // never given a click listener.
            mForgetPasswordBackIv.setOnClickListener(new BackClickListener(this));
        }
        // Phone input type, so the keyboard suits numbers. Both password fields use the masked
        // text variation.
        mForgetUsername.getEditTextView().setInputType(InputType.TYPE_CLASS_PHONE);
        mForgetPassword.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mForgetPasswordConfirm.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getCodeView = mForgetAuthCode.getSecondTextView();
        mForgetSubmit.setOnClickListener(this);
        mForgetGotoLoginTv.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        mForgetAuthCodeVoice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The code button is matched by object identity before the switch, because it belongs to
        // the TipEditTextView and has no case of its own below.
        if (v == getCodeView) {
            sendAuthCode();
            return;
        }
        switch (id) {
            case R.id.forget_goto_login_tv:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.forget_submit:
                // The checks run in a fixed order: phone, code, password, then whether the two
                // passwords match. The first failure stops the submit, so the request is sent only
                // when all four pass.
                if (!CommonUtils.validatePhone(appContext, mForgetUsername.getInputText())) {
                    return;
                }

                if (!CommonUtils.validateVerifyCode(appContext, mForgetAuthCode.getInputText())) {
                    return;
                }

                if (!CommonUtils.validatePassword(appContext, mForgetPassword.getInputText())) {
                    return;
                }

                if (checkPasswordsMatch()) {
                    submitResetPassword();
                }
                break;
            case R.id.forget_auth_code_voice:
                sendVoiceAuthCode();
                break;
        }
    }

    private void sendAuthCode() {
        if (CommonUtils.validatePhone(this, mForgetUsername.getInputText())
                && getCodeView.getText().toString().equals("获取验证码")) {
            // The voice-code option appears only after an SMS code has been requested, or after a
            // voice request itself.
            mForgetAuthCodeVoice.setVisibility(View.VISIBLE);
            String phone = mForgetUsername.getInputText();
            // Sends the same trailing argument 4 as the voice request, so both code channels are
            // asked for the same purpose.
            AgentApi.getInstance().getAuthCode(new SendCodeCallback(this), phone, 4);
        }
    }

    private void sendVoiceAuthCode() {
        // Unlike the SMS path, there is no label check, so each tap with a valid phone sends
        // another voice-code request.
        if (CommonUtils.validatePhone(this, mForgetUsername.getInputText())) {
            mForgetAuthCodeVoice.setVisibility(View.VISIBLE);
            String phone = mForgetUsername.getInputText();
            AgentApi.getInstance().getVoiceAuthCode(new VoiceCodeCallback(this), phone, 4);
        }
    }

    private void submitResetPassword() {
        String phone = mForgetUsername.getInputText();
        String authCode = mForgetAuthCode.getInputText();
        String password = mForgetPassword.getInputText();
        String channel = CommonUtils.getUmengChannel(appContext);

        // The confirm field is not sent. It is checked only locally, by checkPasswordsMatch,
        // before this method is reached.
        AgentApi.getInstance().setAgentPassword(new ChangePasswordCallback(this), phone, password, authCode, channel, 2);
    }

    /**
     * Starts at 30 and is kept on the activity so that the countdown runnable can read and change
     * it.
     */
    int countdownSeconds = 30;

    /**
     * Created when the activity is constructed and handed this activity as its target.
     */
    Runnable countdownRunnable = new CountdownRunnable(this);

    /**
     * In change-password mode, backing out logs the agent out via AndroidUtils.logout. Otherwise
     * it opens LoginActivity. Neither branch finishes this activity itself.
     */
    final void goBack() {
        if (changePasswordMode) {
            AndroidUtils.logout(this, true);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns true only when both fields are non-empty and equal. An empty confirm shows a prompt.
     * An empty password with a filled confirm returns false with no message. For example, "abc123"
     * against "abc124" shows the mismatch toast and returns false.
     */
    private boolean checkPasswordsMatch() {
        boolean ret = false;
        String password = mForgetPassword.getInputText();
        String passwordConfirm = mForgetPasswordConfirm.getInputText();
        if (TextUtils.isEmpty(passwordConfirm)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(passwordConfirm) || TextUtils.isEmpty(password)) {
            // do nothing
        } else if (!password.equals(passwordConfirm)) {
            Toast.makeText(this, "输入的密码与确认密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            ret = true;
        }

        return ret;
    }
}
