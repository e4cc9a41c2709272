/*
 * Robolectric tests that log in through AppTestBase's loginAs and check AgentMainActivity: its
 * message panel, its feature tiles, the dialog that blocks agents who fail the auth check, and the
 * agent-centre side menu. Each test reads or changes the test server's store entries before a
 * login or between screen events, so the next request the screen makes sees the changed data. The
 * static helpers started, tap, text and status are shared with the other tests in this package.
 * started pops the next started-activity Intent from the application shadow, so each intent is
 * consumed once, and a leftover intent would shift every later assertion.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.StartApp;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.CustomerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCollectionHouseListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCommissionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.OwnerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseBasicActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SettingsActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.Store;

/** The main screen, its message panel, its tiles and the agent-centre menu. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsUnreadCountAndRefreshesAgentInfoAndRemainingCount() {
        // Agent 1 starts with 4 unread messages. The check polls because the count arrives from an
        // asynchronous request.
        AgentMainActivity main = loginAs("13800000001");
        waitFor("badge", () -> "4".equals(text(main, R.id.notifyUnread)));
        assertFalse(main.findViewById(R.id.message_top_action_tv).isShown());
        // One more message for agent 1 followed by a pause and resume must move the badge from 4
        // to 5. This shows the count is asked for again in onResume, not only when the screen is
        // created.
        server.store().addMessage(1, 61, 0, "房源审核通过", "您的房源已上架");
        Store.Agent agent = server.store().agent(1);
        // Both agent fields are changed before the app is reopened, so the start-up info request
        // returns the new shop name and remaining count.
        agent.menDianName = "外滩店";
        agent.remainReserCount = 2;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor("badge on resume", () -> "5".equals(text(main, R.id.notifyUnread)));
        // reopen relaunches the app, and next follows the login screen to a fresh main activity.
        // The shop name is checked on this new instance, so what is tested is the refresh done at
        // start.
        AgentMainActivity reopened = next(reopen(), AgentMainActivity.class);
        waitFor("agent info", () -> "外滩店".equals(text(reopened, R.id.message_agent_info)));
        // The remaining count is not shown on a view. It is checked where the screen keeps it, in
        // AgentPrefs.
        waitFor("remaining count", () -> AgentPrefs.getInstance().getRemainSubscribeCount() == 2);
    }

    @Test
    public void panelAsksAVerifiedCooperatingAgentWithoutCommissionToSetOne() {
        AgentMainActivity main = loginAs("13800000003");
        waitFor("panel", () -> text(main, R.id.message_hello).equals("王芳,欢迎您"));
        assertEquals("徐家汇店", text(main, R.id.message_agent_info));
        assertEquals("开单前请先设置佣金", text(main, R.id.message_top_action_tv));
        assertTrue(main.findViewById(R.id.message_top_action_tv).isShown());
        click(main, R.id.message_top_action_tv);
        assertNotNull(next(main, MyCommissionActivity.class));
        // The detail link opens the guide page with the fourth AgentGuide link and title. The
        // intent is read directly because the web screen itself is not needed.
        click(main, R.id.message_detail_tv);
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AgentGuide.LINK_4, web.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(AgentGuide.TEXT_4, web.getStringExtra(WebViewActivity.KEY_TITLE));
    }

    @Test
    public void panelAsksOtherAgentsToGetVerified() {
        AgentMainActivity main = loginAs("13800000002");
        assertEquals("我要认证申请合作", text(main, R.id.message_top_action_tv));
        click(main, R.id.message_top_action_tv);
        assertNotNull(next(main, MyInfoAuthActivity.class));
    }

    @Test
    public void tilesOpenTheirScreensForAVerifiedCooperatingAgent() {
        // Each tap asserts that something was started and consumes it, so the intents never pile
        // up. The final check makes sure no auth dialog appeared, unlike in the gate test.
        AgentMainActivity main = loginAs("13800000001");
        assertEquals(MyHouseActivity.class.getName(), tap(main, R.id.main_my_house_ll).getComponent().getClassName());
        assertEquals(CustomerSubscribeListActivity.class.getName(), tap(main, R.id.main_my_customer_ll).getComponent().getClassName());
        assertEquals(FddHouseActivity.class.getName(), tap(main, R.id.main_fdd_house_ll).getComponent().getClassName());
        assertEquals(OwnerSubscribeListActivity.class.getName(), tap(main, R.id.main_my_owner_ll).getComponent().getClassName());
        assertEquals(PublishHouseBasicActivity.class.getName(), tap(main, R.id.main_house_add_iv).getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void authGateStopsAgentsNotVerifiedOrNotCooperating() {
        // Setting agent 1's level to 0 before any login lets the loop cover both ways of failing
        // the gate: agent 2 is not verified, and agent 1 is verified but now level 0.
        server.store().agent(1).agentLevel = 0;
        for (String phone : new String[]{"13800000002", "13800000001"}) {
            AgentMainActivity main = loginAs(phone);
            click(main, R.id.main_fdd_house_ll);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(text(dialog, R.id.common_txt_content).endsWith("认证的合作经纪人才能使用该功能哦！"));
            // While the dialog is shown, nothing has been started; the dialog takes the place of
            // navigation.
            assertNull(started());
            // The dialog's right button both closes it and leads to MyInfoAuthActivity.
            dialog.findViewById(R.id.common_btn_right).performClick();
            assertFalse(dialog.isShowing());
            assertNotNull(next(main, MyInfoAuthActivity.class));
            // Clearing the kept session makes the next loginAs in the loop start from a logged-out
            // app.
            AgentPrefs.getInstance().clearAll();
        }
    }

    @Test
    public void agentCentreMenuShowsTheAgentAndOpensItsItems() {
        // The service_call parameter holds a fallback entry with cityId -1 and an entry for city
        // 1. The dial intent later carries the city 1 number, so for agent 1 the city entry wins
        // over the -1 entry.
        OnlineConfigAgent.getInstance().setConfigParams(Collections.singletonMap("service_call",
                "[{\"cityId\":-1,\"phone\":\"4000000000\"},{\"cityId\":1,\"city\":\"上海\",\"phone\":\"02100000000\"}]"));
        AgentMainActivity main = loginAs("13800000001");
        // The left title-bar button opens the agent-centre menu. Hiding it again needs a back
        // press, as the end of this test shows.
        click(main, R.id.common_titlebar_nomal_left_layout);
        assertTrue(main.findViewById(R.id.agnet_center_phonenum).isShown());
        assertEquals("张伟 13800000001", text(main, R.id.agnet_center_phonenum));
        // hasController is true once an image request has been set on the drawee view, which shows
        // the photo was asked for.
        assertTrue(((SimpleDraweeView) main.findViewById(R.id.agnet_center_photo)).hasController());
        assertTrue(main.findViewById(R.id.agnet_center_cooperation_tag).isShown());
        assertEquals("已认证", status(main, R.id.agent_center_my_auth));
        // Agent 1's commission shows as a percentage; compare agent 4's amount in the next test.
        assertEquals("2%", status(main, R.id.agent_center_my_commission));
        assertEquals(MyInfoAuthActivity.class.getName(), tap(main, R.id.agent_center_my_auth).getComponent().getClassName());
        assertEquals(MyCommissionActivity.class.getName(), tap(main, R.id.agent_center_my_commission).getComponent().getClassName());
        assertEquals(AgentGuide.LINK_1, tap(main, R.id.agent_center_ability).getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(MyCollectionHouseListActivity.class.getName(), tap(main, R.id.agent_center_my_collection).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(main, R.id.agent_center_my_setting).getComponent().getClassName());
        // The service item starts ACTION_DIAL, which opens the dialler without calling.
        Intent call = tap(main, R.id.agent_center_callservice);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:02100000000", call.getDataString());
        // The first back press closes the open menu instead of finishing the screen. idle lets the
        // close settle before visibility is checked, and only the second back press finishes the
        // activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idle();
        assertFalse(main.findViewById(R.id.agnet_center_phonenum).isShown());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuShowsRejectedStateAndAmountCommissionAndGatesTheCommissionItem() {
        // A plain amount as brokerage makes the row read "5000元" rather than a percentage. Agent
        // 4's rejected auth state also makes the commission item show a dialog instead of starting
        // a screen.
        server.store().agent(4).brokerage = "5000";
        AgentMainActivity main = loginAs("13800000004");
        click(main, R.id.common_titlebar_nomal_left_layout);
        assertEquals("未通过", status(main, R.id.agent_center_my_auth));
        assertEquals("5000元", status(main, R.id.agent_center_my_commission));
        assertFalse(main.findViewById(R.id.agnet_center_cooperation_tag).isShown());
        click(main, R.id.agent_center_my_commission);
        assertNull(started());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The app started again while its session is kept: the splash, then the login screen, which leads on. */
    static LoginActivity reopen() {
        // The cast holds only when launch ends on the login screen. Callers pass that screen to
        // next to reach the main screen.
        return (LoginActivity) StartApp.launch();
    }

    /** The next screen asked for, or null. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started screens in order and return null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Wraps a click and started into one step that fails with "nothing started" when the click
     * opened no screen.
     */
    static Intent tap(Activity activity, int id) {
        click(activity, id);
        Intent intent = started();
        assertNotNull("nothing started", intent);
        return intent;
    }

    static String text(Dialog dialog, int id) {
        // Views inside a dialog live in the dialog's own window, not in the activity's view tree,
        // so the lookup goes through the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The status text of a menu item. */
    static String status(Activity activity, int id) {
        // Relies on each menu item being a ViewGroup whose child at index 1 is the status
        // TextView. If the layout reorders the children, this gives the wrong text or throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }
}
