/*
 * Helpers shared by the account tests, built on AppTestBase. They start the app at the login form,
 * fill TipEditTextView fields, and wait for a label or a toast. They also move the looper clock
 * for countdowns, and reach Settings through the agent-centre menu after logging in.
 */
package com.quavanor.mobile.ershoufang.agent.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.StartApp;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SettingsActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.SettingItem;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


/** Steps the account tests share: the start, the form fields, Settings from the agent-centre menu. */
abstract class AccountSteps extends AppTestBase {

    /** The splash, then the screen it leads to (login, or the main screen through it). */
    static LoginActivity launch() {
        // The cast fails here if the start does not end on LoginActivity. With a saved session the
        // start still lands on LoginActivity, which is then finishing.
        return (LoginActivity) StartApp.launch();
    }

    static void idleFor(long millis) {
        // Advances the looper's clock, which runs delayed posts such as a countdown's per-second
        // ticks; idle() alone never does this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void fill(Activity activity, int id, String text) {
        ((TipEditTextView) activity.findViewById(id)).setInputText(text);
    }

    /** The field's "获取验证码" button, after the user has tapped into the field. */
    static TextView codeButton(Activity activity, int id) {
        TipEditTextView field = (TipEditTextView) activity.findViewById(id);
        // Focus is requested and the looper idled before the field's second text view is returned,
        // matching what a tap into the field does first.
        field.getEditTextView().requestFocus();
        idle();
        return field.getSecondTextView();
    }

    static void waitForText(TextView view, String text) {
        // Polls through waitFor, so it keeps idling the looper and times out after ten seconds.
        waitFor(text, () -> text.equals(view.getText().toString()));
    }

    static void waitForToast(String text) {
        waitFor(text, () -> text.equals(lastToast()));
    }

    static String title(Activity activity, int settingItem) {
        // Relies on the title being the SettingItem's first child, a TextView.
        return ((TextView) ((SettingItem) activity.findViewById(settingItem)).getChildAt(0)).getText().toString();
    }

    /** Logs in from the start and opens Settings from the agent-centre menu. */
    ActivityController<SettingsActivity> openSettings(String phone) {
        AgentMainActivity main = loginAs(phone);
        // The left title-bar layout opens the agent-centre menu. Its Settings item is then looked
        // up from the decor view, which spans the whole window rather than only the content
        // layout.
        click(main, R.id.common_titlebar_nomal_left_layout);
        main.getWindow().getDecorView().findViewById(R.id.agent_center_my_setting).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned after setup so tests can still drive pause, result or destroy
        // through it.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Uses the same lookup order as next, without checking the class.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
