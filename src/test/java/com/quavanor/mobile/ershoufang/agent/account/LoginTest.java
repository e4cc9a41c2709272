/*
 * Login screen tests against the StandInServer. A password login stores the session and caches the
 * agent's city, and a wrong password keeps the form. A code login runs the 30-second countdown and
 * then the voice code. A malformed phone sends no code request, a saved session skips the form,
 * and the environment screen lists and switches the four seeded environments.
 */
package com.quavanor.mobile.ershoufang.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.EnvironmentInfo;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpConfigStore;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SetAppIpAddressActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Logging in with a password or a code, skipping login, and the server environment screen. */
public class LoginTest extends AccountSteps {

    @Test
    public void passwordLoginStoresTheSessionCachesTheCityAndOpensTheMainScreen() {
        loginAs("13800000001");
        AgentPrefs prefs = AgentPrefs.getInstance();
        // The success toast and the closed progress dialog show that the whole answer was handled,
        // not just that the request was sent.
        assertTrue(ShadowToast.showedToast("登录成功！"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs.isLogined());
        assertEquals(1, prefs.getAgentId());
        // The stored session key must equal the token the server holds for agent 1.
        assertEquals(server.store().agent(1).token, prefs.getSessionKey());
        assertEquals("13800000001", prefs.getAgentInfo().phone);
        assertEquals(1, prefs.getAgentCityId());
        // The city reaches the LitePal table later than the login itself, so the test polls for it
        // instead of reading it at once.
        waitFor("the city cached", () -> !DataSupport.where("cityId = ?", "1").find(TableCity.class).isEmpty());
        TableCity city = DataSupport.where("cityId = ?", "1").find(TableCity.class).get(0);
        // The seeded city has three districts and its first district has three sections, so a
        // partial save would give fewer.
        assertEquals(3, city.getDistricts().size());
        assertEquals(3, city.getDistricts().get(0).getSections().size());
        assertEquals(1, prefs.getSelectedCityId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsTheForm() {
        LoginActivity login = launch();
        fill(login, R.id.login_username, "13800000001");
        // "654321" is not PASSWORD, so the server refuses the login and its message is shown as a
        // toast.
        fill(login, R.id.login_password, "654321");
        click(login, R.id.login_submit);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // The progress dialog is closed on failure too, and the phone number stays filled in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AgentPrefs.getInstance().isLogined());
        assertEquals("13800000001", ((TipEditTextView) login.findViewById(R.id.login_username)).getInputText());
    }

    @Test
    public void codeLoginCountsDownOffersAVoiceCodeAndLogsIn() {
        LoginActivity login = launch();
        // Each field is tapped into first, as a user would do. The password field's code button is
        // looked up again below, once the login method has been switched.
        codeButton(login, R.id.login_password);
        codeButton(login, R.id.login_username);
        fill(login, R.id.login_username, "13800000002");
        click(login, R.id.login_switch_method);
        // After the switch, the label offers the password method back and the password field shows
        // its code button.
        assertEquals("使用账号密码登录", text(login, R.id.login_switch_method));
        TextView code = ((TipEditTextView) login.findViewById(R.id.login_password)).getSecondTextView();
        assertTrue(code.isShown());
        code.performClick();
        // The countdown starts at 30 seconds once the server has confirmed the code.
        waitForText(code, "30秒");
        assertEquals("验证码发送成功", lastToast());
        // The code request sent by the login form must carry type 4.
        assertEquals(4, lastRequest("POST", "/agent/auth_code").body.get("type").getAsInt());
        // One second of looper time takes the label from 30 to 29 seconds, and 29 more seconds
        // bring back the original label, 30 seconds in all.
        idleFor(1000);
        assertEquals("29秒", code.getText().toString());
        idleFor(29000);
        assertEquals("获取验证码", code.getText().toString());
        // The voice-code button is visible once the countdown has ended.
        assertTrue(login.findViewById(R.id.login_auth_code_voice).isShown());
        click(login, R.id.login_auth_code_voice);
        waitForToast("获取语音验证码发送成功");
        assertEquals("13800000002", lastRequest("POST", "/agent/voice_auth_code").body.get("cellphone").getAsString());
        // The code the server issued goes into the password field, which holds the code in this
        // login method.
        fill(login, R.id.login_password, server.lastCode("13800000002"));
        click(login, R.id.login_submit);
        waitFor("login", login::isFinishing);
        next(login, AgentMainActivity.class);
        JsonObject sent = lastRequest("POST", "/agent/login").body;
        // A code login sends no password field.
        assertFalse(sent.has("password"));
        // Agent 2 is the agent behind 13800000002.
        assertEquals(2, AgentPrefs.getInstance().getAgentId());
    }

    @Test
    public void codeButtonRefusesAMissingOrMalformedPhone() {
        LoginActivity login = launch();
        click(login, R.id.login_switch_method);
        TextView code = codeButton(login, R.id.login_password);
        code.performClick();
        // The phone is checked before any request is made. An empty phone gives one toast, and the
        // ten-digit number, which fails the eleven-digit rule, gives another.
        assertEquals("请输入手机号码", lastToast());
        fill(login, R.id.login_username, "1380000000");
        code.performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        // Idling first runs anything that might have been posted, so the zero count cannot just
        // mean a request still waiting in the queue.
        idle();
        assertEquals(0, requestCount("POST", "/agent/auth_code"));
    }

    @Test
    public void savedSessionSkipsTheLoginForm() {
        loginAs("13800000001");
        // The first login leaves a saved session behind. On the second start LoginActivity
        // finishes at once and starts the main screen.
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        next(login, AgentMainActivity.class);
    }

    @Test
    public void environmentScreenListsTheFourMarksTheCurrentAndSwitches() {
        IpConfigStore store = IpConfigStore.getInstance(RuntimeEnvironment.getApplication());
        // Type 1 is edited before the app starts, so the screen reads the changed version from the
        // store.
        EnvironmentInfo test = store.loadIpConfig(1);
        test.version = "v-test";
        store.saveIpConfig(test);
        LoginActivity login = launch();
        click(login, R.id.login_tv);
        SetAppIpAddressActivity screen = next(login, SetAppIpAddressActivity.class);
        // Before any switch, the online button is checked and its label coloured, marking it as
        // the current environment.
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_online)).isChecked());
        assertEquals(screen.getResources().getColor(R.color.umeng_fb_lightblue),
                ((TextView) screen.findViewById(R.id.tv_online)).getCurrentTextColor());
        for (int id : new int[]{R.id.tv_online, R.id.tv_test, R.id.tv_dev, R.id.tv_pre}) {
            // All four labels show the seeded server address with its port.
            assertTrue(text(screen, id).contains("127.0.0.1:" + server.port()));
        }
        assertTrue(text(screen, R.id.tv_test).contains("v-test"));
        // The addresses were saved into the store beforehand, so the screen reports them as coming
        // from the cache.
        assertEquals("地址来源：来自缓存", text(screen, R.id.tv_from));
        // Choosing test takes effect at once: a toast appears, type 1 is stored, IpManager reports
        // v-test, and the screen finishes.
        screen.findViewById(R.id.rb_test).performClick();
        idle();
        assertEquals("已切换到测试环境", lastToast());
        assertEquals(1, store.getEnvironmentType());
        assertEquals("v-test", IpManager.getInstance().getVersion());
        assertTrue(screen.isFinishing());
        // The login screen is started again with from_logout set, found through either the
        // screen's started intents or the application's.
        Intent intent = nextIntent(screen);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("from_logout", false));
    }
}
