/*
 * Exercises the Settings screen of a logged-in agent against the test server: changing the bound
 * phone through SafeAuth and ModifyTelephone, the feedback and About entries, the version check
 * with its update dialog and download, logout, and a server answer that ends the session.
 * verifyOldPhone is the shared first leg, and tests that need it must open Settings for agent 1's
 * phone, since its prompt and the code it types are fixed to that number. Results are checked on
 * the server store, AgentPrefs, recorded requests, toasts and started intents.
 */
package com.quavanor.mobile.ershoufang.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AboutActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ModifyTelephoneActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SafeAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SettingsActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SplashActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.UpdateDialog;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Settings: the bound phone and changing it, feedback, About and the update check, logging out, session timeout. */
public class SettingsTest extends AccountSteps {

    /** Settings → SafeAuth, verified with a voice code to the current phone → ModifyTelephone. */
    private ModifyTelephoneActivity verifyOldPhone(SettingsActivity settings) {
        click(settings, R.id.settings_modify_telephone);
        SafeAuthActivity safeAuth = next(settings, SafeAuthActivity.class);
        // The prompt names the currently bound phone, so this helper only works for the agent
        // logged in with 13800000001.
        assertEquals("请输入原手机号13800000001收到的验证码", text(safeAuth, R.id.safe_auth_telephone_tv));
        click(safeAuth, R.id.safe_auth_get_voice_code_tv);
        waitForToast("获取语音验证码发送成功");
        type(safeAuth, R.id.safe_auth_mes_code_et, server.lastCode("13800000001"));
        click(safeAuth, R.id.safe_auth_submit_btn);
        // SafeAuth finishes itself once the code is accepted, and only then is ModifyTelephone
        // expected as its next screen.
        waitFor("verification", safeAuth::isFinishing);
        return next(safeAuth, ModifyTelephoneActivity.class);
    }

    @Test
    public void changingThePhoneVerifiesTheOldOneAndSettingsShowsTheNewOne() {
        ActivityController<SettingsActivity> settings = openSettings("13800000001");
        ModifyTelephoneActivity modify = verifyOldPhone(settings.get());
        type(modify, R.id.modify_telephone_new_num_et, "13800000009");
        click(modify, R.id.modify_telephone_submit_btn);
        // A new number without a code is refused before any request is sent.
        assertEquals("请输入手机号和验证码", lastToast());
        TextView codeButton = modify.findViewById(R.id.modify_telephone_second_tv);
        codeButton.performClick();
        // As in the registration flow, the countdown text shows the code was sent before
        // server.lastCode is read for the new number.
        waitForText(codeButton, "30秒");
        type(modify, R.id.modify_telephone_auth_code_et, server.lastCode("13800000009"));
        click(modify, R.id.modify_telephone_submit_btn);
        waitFor("the change", modify::isFinishing);
        assertEquals("修改手机号成功", lastToast());
        // The edit request must carry the session key held in AgentPrefs as its token.
        assertEquals(AgentPrefs.getInstance().getSessionKey(), lastRequest("PUT", "/agent/1/editphone").body.get("token").getAsString());
        assertEquals("13800000009", server.store().agent(1).phone);
        assertEquals("13800000009", AgentPrefs.getInstance().getAgentInfo().phone);
        // The Settings row is asserted only after a pause and resume, so the new number has to be
        // picked up when the screen comes back.
        settings.pause().resume();
        assertEquals("绑定手机：13800000009", title(settings.get(), R.id.settings_modify_telephone));
    }

    @Test
    public void safeAuthRefusesAnEmptyOrWrongCode() {
        SettingsActivity settings = openSettings("13800000001").get();
        click(settings, R.id.settings_modify_telephone);
        SafeAuthActivity safeAuth = next(settings, SafeAuthActivity.class);
        click(safeAuth, R.id.safe_auth_submit_btn);
        assertEquals("请输入验证码", lastToast());
        // Guarantees a wrong code: "000000", unless that is exactly the code sent, then "111111".
        type(safeAuth, R.id.safe_auth_mes_code_et, "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        click(safeAuth, R.id.safe_auth_submit_btn);
        waitForToast("验证码错误");
        assertFalse(safeAuth.isFinishing());
        assertNull(nextIntent(safeAuth));
    }

    @Test
    public void anAnswerOf20151LogsOutToTheLoginScreen() {
        ModifyTelephoneActivity modify = verifyOldPhone(openSettings("13800000001").get());
        // Replacing the token on the server makes the app's saved session key stale before the
        // submit below.
        server.store().agent(1).token = "signed-in-elsewhere";
        type(modify, R.id.modify_telephone_new_num_et, "13800000009");
        type(modify, R.id.modify_telephone_auth_code_et, "123456");
        click(modify, R.id.modify_telephone_submit_btn);
        waitFor("the logout", modify::isFinishing);
        assertEquals("您的登录已过期，请重新登录", lastToast());
        next(modify, LoginActivity.class);
        assertFalse(AgentPrefs.getInstance().isLogined());
        // The phone on the server is unchanged, so the stale session ended the flow before any
        // edit was stored.
        assertEquals("13800000001", server.store().agent(1).phone);
    }

    @Test
    public void settingsShowThePhoneHandItToFeedbackAndOpenAbout() {
        SettingsActivity settings = openSettings("13800000001").get();
        assertEquals("绑定手机：13800000001", title(settings, R.id.settings_modify_telephone));
        // userInfo is reset and the start count recorded, so the assertions below only see what
        // this click did and not earlier tests.
        FeedbackAgent.userInfo = null;
        int opened = FeedbackAgent.feedbackActivityStarts;
        click(settings, R.id.settings_suggest);
        assertEquals("13800000001", FeedbackAgent.userInfo.getContact().get("电话："));
        assertEquals(opened + 1, FeedbackAgent.feedbackActivityStarts);
        click(settings, R.id.settings_about_fdd);
        next(settings, AboutActivity.class);
    }

    @Test
    public void logoutLeavesNothingToSkipLoginWith() {
        SettingsActivity settings = openSettings("13800000001").get();
        // Lets the answers to the requests made while Settings opened arrive before the logout
        // click.
        waitForAnswers();
        click(settings, R.id.setting_logout);
        assertTrue(settings.isFinishing());
        Intent intent = nextIntent(settings);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the login screen replaces the
        // whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertFalse(AgentPrefs.getInstance().isLogined());
        assertNull(AgentPrefs.getInstance().getAgentInfo());
        // A fresh launch stays on the login screen, proving nothing left in prefs lets it skip
        // sign-in.
        assertFalse(launch().isFinishing());
        loginAs("13800000001");
        // Across the whole test the agent's city is requested exactly once.
        assertEquals(1, requestCount("GET", "/agent/city/1"));
    }

    private AboutActivity openAbout() {
        SettingsActivity settings = openSettings("13800000001").get();
        click(settings, R.id.settings_about_fdd);
        return next(settings, AboutActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndTheWelcomePageStaysPut() {
        AboutActivity about = openAbout();
        assertEquals(" V1.0.1002", text(about, R.id.about_version_tv));
        click(about, R.id.about_welcome_tv);
        SplashActivity splash = next(about, SplashActivity.class);
        // Opened from About, the welcome page must stay put after three seconds of idle time and
        // start nothing.
        idleFor(3000);
        assertFalse(splash.isFinishing());
        assertNull(nextIntent(splash));
    }

    @Test
    public void updateCheckSaysNewestOrOffersTheNewerVersionForDownload() {
        AboutActivity about = openAbout();
        click(about, R.id.about_checke_update_tv);
        waitForToast("已经是最新版本啦。");
        // Raising the server's version to 1.1 is what makes the second check offer an update
        // instead of the "newest" toast.
        server.store().setAppVersion("1.1", 2, "修复了已知问题");
        click(about, R.id.about_checke_update_tv);
        // The dialog is polled for because the version answer arrives asynchronously; the latest
        // dialog may still be an older one until then.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V1.1新版更新", ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        waitForToast("正在下载");
        assertFalse(dialog.isShowing());
        // The download goes to the app cache directory under a name built from the offered
        // version, here agent-1.1.apk.
        File apk = new File(about.getCacheDir(), "agent-1.1.apk");
        // Waits for bytes on disk rather than for the dialog, since the toast and dismissal come
        // before the download ends.
        waitFor("the download", () -> apk.length() > 0);
        assertEquals(1, requestCount("GET", "/app/download/agent-1.1.apk"));
    }
}
