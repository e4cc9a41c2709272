/*
 * Drives the register, forgotten-password and change-password screens through the AccountSteps
 * helpers against the test server, then checks the server's store, the requests it recorded and
 * the login prefs. Each happy path asks for a code first and reads it back with server.lastCode,
 * so requestCode must run before the code field is filled. The validation tests instead rely on
 * the screens showing one toast per submit, in a fixed order, and sending no set_pwd request.
 */
package com.quavanor.mobile.ershoufang.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ForgetPasswordActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.RegisterActivity;

import org.junit.Test;

/** Registering, resetting a forgotten password and changing the password from Settings. */
public class PasswordTest extends AccountSteps {

    /**
     * A number none of the other tests log in with, so the registration tests can assert on
     * whether an agent exists for it.
     */
    private static final String NEW_PHONE = "13800000009";

    private RegisterActivity openRegister() {
        // Registration is reached only through the login screen's link, so each call starts a
        // fresh launch.
        LoginActivity login = launch();
        click(login, R.id.login_regist_tv);
        return next(login, RegisterActivity.class);
    }

    /** Asks for an SMS code for the phone in the form and waits for its countdown. */
    private static void requestCode(Activity screen, int codeField) {
        // The button is found from the code field's id, so one helper serves both the register and
        // the forget-password layouts.
        TextView button = codeButton(screen, codeField);
        assertTrue(button.isShown());
        button.performClick();
        // The countdown label is the sign that the code request went through; without this wait
        // server.lastCode could still be empty when the caller reads it.
        waitForText(button, "30秒");
    }

    @Test
    public void registerWithAnSmsThenAVoiceCodeCreatesTheAgent() {
        RegisterActivity register = openRegister();
        fill(register, R.id.register_username, NEW_PHONE);
        requestCode(register, R.id.register_auth_code);
        // The voice code is requested after the SMS countdown has started, so the voice button
        // must still work while the SMS countdown runs.
        click(register, R.id.register_auth_code_voice);
        waitForToast("获取语音验证码发送成功");
        // Whichever code was sent last is typed, so the voice code is the one that must be
        // accepted.
        fill(register, R.id.register_auth_code, server.lastCode(NEW_PHONE));
        fill(register, R.id.register_password, "abc123");
        fill(register, R.id.register_password_confirm, "abc123");
        click(register, R.id.register_submit);
        waitForToast("注册成功");
        next(register, LoginActivity.class);
        // Registration sends set_pwd with type 1, while the reset test expects type 2 for the same
        // endpoint.
        assertEquals(1, lastRequest("POST", "/agent/set_pwd").body.get("type").getAsInt());
        assertEquals("abc123", server.store().agentByPhone(NEW_PHONE).password);
    }

    @Test
    public void registerChecksEachFieldInTurnBeforeSending() {
        RegisterActivity register = openRegister();
        // Each row is phone, code, password, confirmation and the expected toast; filling a row's
        // first bad field and all fields before it valid shows the checks run in this order. For
        // example, "abc12" has five characters and trips the 6 to 16 length check before the empty
        // confirmation is looked at.
        String[][] cases = {
                {"", "", "", "", "请输入手机号码"},
                {"1380000000", "", "", "", "请输入正确的手机号码"},
                {NEW_PHONE, "", "", "", "请输入验证码"},
                {NEW_PHONE, "123456", "", "", "请输入密码"},
                {NEW_PHONE, "123456", "abc12", "", "密码长度为6-16位"},
                {NEW_PHONE, "123456", "abc123", "", "请输入确认密码"},
                {NEW_PHONE, "123456", "abc123", "abc124", "输入的密码与确认密码不一致"}};
        for (String[] c : cases) {
            fill(register, R.id.register_username, c[0]);
            fill(register, R.id.register_auth_code, c[1]);
            fill(register, R.id.register_password, c[2]);
            fill(register, R.id.register_password_confirm, c[3]);
            click(register, R.id.register_submit);
            assertEquals(c[4], lastToast());
        }
        // None of the refused submits may reach the server.
        assertEquals(0, requestCount("POST", "/agent/set_pwd"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNoAgentIsMade() {
        RegisterActivity register = openRegister();
        fill(register, R.id.register_username, NEW_PHONE);
        requestCode(register, R.id.register_auth_code);
        // Picks a code that surely differs from the one sent: "000000", unless that is exactly the
        // sent code, in which case "111111".
        fill(register, R.id.register_auth_code, "000000".equals(server.lastCode(NEW_PHONE)) ? "111111" : "000000");
        fill(register, R.id.register_password, "abc123");
        fill(register, R.id.register_password_confirm, "abc123");
        click(register, R.id.register_submit);
        waitForToast("验证码错误");
        assertNull(server.store().agentByPhone(NEW_PHONE));
        // A refused code keeps the user on the form with no next screen started.
        assertFalse(register.isFinishing());
        assertNull(nextIntent(register));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        LoginActivity login = launch();
        click(login, R.id.login_forget_password_tv);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        fill(forget, R.id.forget_username, "13800000002");
        requestCode(forget, R.id.forget_auth_code);
        fill(forget, R.id.forget_auth_code, server.lastCode("13800000002"));
        fill(forget, R.id.forget_password, "654321");
        fill(forget, R.id.forget_password_confirm, "654321");
        click(forget, R.id.forget_submit);
        waitForToast("修改密码成功, 请用新密码登录");
        next(forget, LoginActivity.class);
        // The reset uses the same endpoint as registration but with type 2.
        assertEquals(2, lastRequest("POST", "/agent/set_pwd").body.get("type").getAsInt());
        assertEquals("654321", server.store().agent(2).password);
    }

    @Test
    public void resetChecksTheConfirmation() {
        LoginActivity login = launch();
        click(login, R.id.login_forget_password_tv);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        fill(forget, R.id.forget_username, "13800000002");
        fill(forget, R.id.forget_auth_code, "123456");
        fill(forget, R.id.forget_password, "654321");
        // Only the confirmation is missing here, so its toast is the first check to fail.
        click(forget, R.id.forget_submit);
        assertEquals("请输入确认密码", lastToast());
        fill(forget, R.id.forget_password_confirm, "654320");
        click(forget, R.id.forget_submit);
        assertEquals("输入的密码与确认密码不一致", lastToast());
        assertEquals(0, requestCount("POST", "/agent/set_pwd"));
    }

    @Test
    public void changingThePasswordFromSettingsLogsOut() {
        // The Settings screen reuses ForgetPasswordActivity, so the assertions below check the
        // title, the back arrow and the hidden bottom tip.
        Activity settings = openSettings("13800000001").get();
        click(settings, R.id.settings_modify_password);
        ForgetPasswordActivity change = next(settings, ForgetPasswordActivity.class);
        assertEquals("修改密码", text(change, R.id.forget_password_title));
        assertTrue(change.findViewById(R.id.forget_password_back_iv).isShown());
        assertFalse(change.findViewById(R.id.forget_bottom_tip_ll).isShown());
        fill(change, R.id.forget_username, "13800000001");
        requestCode(change, R.id.forget_auth_code);
        fill(change, R.id.forget_auth_code, server.lastCode("13800000001"));
        fill(change, R.id.forget_password, "654321");
        fill(change, R.id.forget_password_confirm, "654321");
        click(change, R.id.forget_submit);
        // A successful change finishes the screen, returns to a live login screen and clears the
        // logged-in flag, so the user must sign in with the new password.
        waitFor("logout", change::isFinishing);
        LoginActivity login = next(change, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(AgentPrefs.getInstance().isLogined());
        assertEquals("654321", server.store().agent(1).password);
    }
}
