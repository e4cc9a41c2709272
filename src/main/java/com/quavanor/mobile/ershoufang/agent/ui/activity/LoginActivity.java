/*
 * Runs the sign-in screen, where a user logs in with a phone number plus either a password or an
 * SMS or voice auth code. onCreate binds the views, configures the two input widgets and routes
 * every click through onClick. onClick toggles the login mode, requests codes, submits the login
 * or opens other screens. The usePasswordLogin flag is the shared state: onClick flips it, and
 * submitLogin reads it to choose which JSON key carries the second field's text. Server replies go
 * to callback objects built with this activity, and startMainActivity and loadCityInfo are both
 * package-private.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.login_username)
    TipEditTextView mLoginUsername;
    @Bind(R.id.login_password)
    TipEditTextView mLoginPassword;
    @Bind(R.id.login_regist_tv)
    TextView mLoginRegistTv;
    @Bind(R.id.login_forget_password_tv)
    TextView mLoginForgetPasswordTv;
    @Bind(R.id.login_submit)
    Button mLoginSubmit;
    @Bind(R.id.login_switch_method)
    TextView mLoginSwitchMethod;
    @Bind(R.id.login_auth_code_voice)
    TextView mLoginAuthCodeVoice;
    @Bind(R.id.login_tv)
    TextView mLoginTv;

    /**
     * This view is taken from the password widget's second text view in onCreate instead of being
     * bound by id. For that reason onClick matches it by reference before the id switch.
     */
    TextView authCodeTv;
    /**
     * true means the second input holds a password, and false means it holds an auth code. The
     * screen starts in password mode.
     */
    private boolean usePasswordLogin = true;

    public static final int AUTH_CODE_WAIT_SECONDS = 30;
    /**
     * Package-private and initialised to the 30-second wait. This class itself never reads or
     * changes it after initialisation.
     */
    int countdownSeconds = AUTH_CODE_WAIT_SECONDS;

    Runnable countdownRunnable = new LoginCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The username gets a phone keyboard and the password gets masked text. The code-request
        // view stays hidden while the screen is in password mode.
        mLoginUsername.getEditTextView().setInputType(InputType.TYPE_CLASS_PHONE);
        mLoginPassword.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLoginPassword.setSecondTextViewVisiable(false);
        authCodeTv = mLoginPassword.getSecondTextView();

        mLoginTv.setOnClickListener(this);
        mLoginSwitchMethod.setOnClickListener(this);
        mLoginSubmit.setOnClickListener(this);
        mLoginRegistTv.setOnClickListener(this);
        mLoginForgetPasswordTv.setOnClickListener(this);
        authCodeTv.setOnClickListener(this);
        mLoginAuthCodeVoice.setOnClickListener(this);

        // This check runs after all setup, so a user who is already logged in goes straight to the
        // main screen and this activity finishes.
        if (AgentPrefs.getInstance().isLogined()) {
            startMainActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // The reference check comes first because authCodeTv is not one of the ids handled in the
        // switch below.
        if (v == authCodeTv) {
            requestAuthCode();
            return;
        }
        switch (v.getId()) {
            case R.id.login_tv:
                // SetAppIpAddressActivity opens only when AndroidUtils.isDebuggable returns true.
                // Otherwise the tap does nothing.
                if (AndroidUtils.isDebuggable(this)) {
                    startActivity(new Intent(this, SetAppIpAddressActivity.class));
                }
                break;
            case R.id.login_switch_method:
                // Entering auth-code mode shows the code button and drops password masking. It
                // also clears the field, so a typed password is not submitted as a code. The
                // button is made visible at once only if the field already has focus.
                if (usePasswordLogin) {
                    mLoginPassword.setSecondTextViewVisiable(true);
                    mLoginPassword.setTipText("验证码");
                    mLoginPassword.setEditHintText("输入验证码");
                    mLoginSwitchMethod.setText("使用账号密码登录");
                    mLoginPassword.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT);
                    mLoginPassword.setInputText("");
                    if (mLoginPassword.getEditTextView().isFocused()) {
                        mLoginPassword.getSecondTextView().setVisibility(View.VISIBLE);
                    }
                } else {
                    // Going back to password mode restores masking and clears the field. It also
                    // hides both code-request views, including the voice link that requestAuthCode
                    // may have revealed.
                    mLoginPassword.setSecondTextViewVisiable(false);
                    mLoginPassword.setTipText("密  码");
                    mLoginPassword.setEditHintText("输入密码");
                    mLoginSwitchMethod.setText("使用验证码登录");
                    mLoginPassword.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLoginPassword.setInputText("");
                    mLoginPassword.getSecondTextView().setVisibility(View.INVISIBLE);
                    mLoginAuthCodeVoice.setVisibility(View.INVISIBLE);
                }
                // The flag is flipped after the UI changes, so each branch above tests the mode
                // being left, not the one being entered.
                usePasswordLogin = !usePasswordLogin;

                break;
            case R.id.login_auth_code_voice:
                requestVoiceAuthCode();
                break;
            case R.id.login_submit:
                submitLogin();
                break;
            case R.id.login_regist_tv:
                // finish removes the login screen from the back stack after registration or
                // password recovery opens.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.login_forget_password_tv:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                finish();
                break;
        }
    }

    private void requestAuthCode() {
        // Nothing is sent unless CommonUtils.validatePhone accepts the typed number.
        if (!CommonUtils.validatePhone(this, mLoginUsername.getInputText())) {
            return;
        }
        // A request goes out only while the button shows its idle label text, so a tap while it
        // shows any other text does nothing. The voice-code link is revealed at the same moment.
        if(authCodeTv.getText().toString().equals("获取验证码")) {
            mLoginAuthCodeVoice.setVisibility(View.VISIBLE);
            String phone = mLoginUsername.getInputText();
            AgentApi.getInstance().getAuthCode(new LoginSmsCallback(this), phone, 4);
        }
    }

    /**
     * Unlike requestAuthCode, this sends a voice-code request on every tap that passes phone
     * validation, with no label check.
     */
    private void requestVoiceAuthCode() {
        if (!CommonUtils.validatePhone(this, mLoginUsername.getInputText())) {
            return;
        }
        String phone = mLoginUsername.getInputText();
        AgentApi.getInstance().getVoiceAuthCode(new LoginVoiceCodeCallback(this), phone, 4);
    }

    /**
     * The second field's text is stored under "password" or "authcode" depending on the mode. For
     * example, auth-code mode with number N and code 1234 produces username N, authcode 1234 and
     * the channel. If a put throws, the stack trace is printed and login is still called with the
     * keys added so far.
     */
    private void submitLogin() {
        String phone = mLoginUsername.getInputText();
        String password = mLoginPassword.getInputText();
        JSONObject json = new JSONObject();
        try {
            json.put("username", phone);
            if (usePasswordLogin) {
                json.put("password", password);
            } else {
                json.put("authcode", password);
            }
            json.put("channel", CommonUtils.getUmengChannel(appContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AgentApi.getInstance().login(json, new LoginCallback(this));
    }

    /**
     * Finishing after starting AgentMainActivity means Back does not return to the login screen.
     */
    final void startMainActivity() {
        startActivity(new Intent(this, AgentMainActivity.class));
        finish();
    }

    /**
     * 本地没有该城市记录时，从服务端加载城市信息
     *
     * @param userCityId 用户所在城市
      */
    void loadCityInfo(long userCityId) {
        // The long id is turned into a string for the LitePal placeholder. An empty result starts
        // a server fetch, passing CityDataCallback a TableCity that carries only the id. If a
        // matching row already exists, no request is made.
        List<TableCity> cities = DataSupport.where("cityId = ?", "" + userCityId).find(TableCity.class);
        if (cities.size() <= 0) {
            TableCity city = new TableCity();
            city.setCityId(userCityId);
            AgentApi.getInstance().getCityList(new CityDataCallback(this, city), city.getCityId());
        }
    }
}
