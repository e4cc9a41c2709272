/*
 * Checks that the first screen after the splash is LoginActivity, with its phone, password and
 * submit views showing.
 */
package com.quavanor.mobile.ershoufang.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;

import org.junit.Test;

/** The start: the splash leads to the login form. */
public class StartTest extends AppTestBase {

    @Test
    public void splashLeadsToTheLoginForm() {
        Activity shown = StartApp.launch();
        assertEquals(LoginActivity.class, shown.getClass());
        // isShown also requires every parent to be visible, so this checks that the form really is
        // on screen.
        assertTrue(shown.findViewById(R.id.login_username).isShown());
        assertTrue(shown.findViewById(R.id.login_password).isShown());
        assertTrue(shown.findViewById(R.id.login_submit).isShown());
    }
}
