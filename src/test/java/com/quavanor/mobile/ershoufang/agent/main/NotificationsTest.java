/*
 * Tests the message list reached from the main screen's right title-bar button, and push messages
 * delivered as the push SDK's local broadcast that turn into system notifications. TARGETS holds
 * the activity that each message type must open; both the list tests and the push tests check
 * started intents against it. Paging and refreshing are checked through the test server's request
 * log: pages turns each messages request body into "pageNo pageSize", and rows counts only message
 * rows, leaving out the load-more footer. push, tap and pull simulate the SDK, a notification tap
 * and a finger gesture, and each ends with idle so the app's reaction has run before the next
 * assertion.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import static com.quavanor.mobile.ershoufang.agent.main.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.model.PushMessage;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.push.PushHelper;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.CustomerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyMessageActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.OwnerSubscribeListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** The notification list and push messages, and the screens their types open. */
public class NotificationsTest extends AppTestBase {

    /** The screen each message type opens. */
    static final Map<Integer, Class<?>> TARGETS = new HashMap<>();

    static {
        // Types 5 and 51 both map to MyInfoAuthActivity. In the list, however, a type-5 row shows
        // a toast and opens nothing. Type 99 is pushed in a test but is missing here on purpose:
        // it yields no notification.
        TARGETS.put(5, MyInfoAuthActivity.class);
        TARGETS.put(31, FddHouseDetailActivity.class);
        TARGETS.put(51, MyInfoAuthActivity.class);
        TARGETS.put(52, OwnerSubscribeListActivity.class);
        TARGETS.put(57, OwnerSubscribeListActivity.class);
        TARGETS.put(61, MyHouseActivity.class);
        TARGETS.put(62, CustomerSubscribeListActivity.class);
        TARGETS.put(63, CustomerSubscribeListActivity.class);
        TARGETS.put(64, MyHouseDetailActivity.class);
    }

    /** Agent 1's seven seeded messages and the added ones: the notification screen from the main screen, page 1 shown. */
    MyMessageActivity messages(int added) {
        // Added messages are all type 62. With agent 1's seven seeded ones, 13 added make exactly
        // 20 messages (one full page), and 14 make 21.
        for (int i = 0; i < added; i++) {
            server.store().addMessage(1, 62, 0, "新的客户预约", "有客户预约看房 " + i);
        }
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.common_titlebar_nomal_right_layout);
        MyMessageActivity screen = next(main, MyMessageActivity.class);
        // Returns only once page 1 is shown, so page 1 holds 20 rows.
        waitFor("page 1", () -> rows((ListView) screen.findViewById(R.id.listview)) == 20);
        return screen;
    }

    @Test
    public void notificationsPageByTwentyRefreshOnPullAndOpenTheScreenOfTheTappedOne() {
        MyMessageActivity screen = messages(14);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // Selecting row 19, the last one on page 1, reaches the end of the list and triggers
        // load-more. With 21 messages, page 2 adds one row, and the log reads "[1 20, 2 20]".
        list.setSelection(19);
        waitFor("page 2", () -> rows(list) == 21);
        assertEquals("[1 20, 2 20]", pages(1).toString());
        // A new message, a scroll back to the top and a pull send a third request, again for page
        // 1. The list then resets to 20 rows with the newest message first.
        server.store().addMessage(1, 61, 0, "房源审核通过", "新上架的房源");
        list.setSelection(0);
        idle();
        pull(screen.findViewById(R.id.fdd_house_refresh_layout));
        waitFor("refresh", () -> pages(1).size() == 3 && rows(list) == 20);
        assertEquals("新上架的房源", ((PushMessage) list.getItemAtPosition(0)).getContent());
        // Tapping the first seeded type-64 row opens MyHouseDetailActivity. That screen then asks
        // for house 101's paths, which the last wait checks.
        int row = position(list, 64);
        shadowOf(list).performItemClick(row);
        next(screen, MyHouseDetailActivity.class);
        waitFor("house 101", () -> server.requests().stream().anyMatch(r -> r.path.startsWith("/agent/1/house/101/")));
    }

    /** With exactly a page of messages, the empty next page leaves the list as it was. */
    @Test
    public void anEmptyNextPageKeepsTheList() {
        // 7 seeded + 13 added = 20 messages, so the page-2 request returns nothing.
        MyMessageActivity screen = messages(13);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        list.setSelection(19);
        waitFor("page 2", () -> pages(1).size() == 2);
        // Once the page-2 request is logged, this waits for its answer before checking that the
        // list, and not the empty view, is still shown.
        waitForAnswers();
        assertTrue(screen.findViewById(R.id.fdd_house_refresh_layout).isShown());
        assertFalse(screen.findViewById(R.id.ll_no_data).isShown());
        assertEquals(20, rows(list));
    }

    @Test
    public void noNotificationsShowTheEmptyView() {
        // Agent 3 has no messages: one page request is made, the empty view shows and the refresh
        // layout is hidden.
        AgentMainActivity main = loginAs("13800000003");
        click(main, R.id.common_titlebar_nomal_right_layout);
        MyMessageActivity screen = next(main, MyMessageActivity.class);
        waitFor("answer", () -> pages(3).size() == 1 && screen.findViewById(R.id.ll_no_data).isShown());
        assertFalse(screen.findViewById(R.id.fdd_house_refresh_layout).isShown());
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        // Three added messages plus the seven seeded ones give the 10 rows waited for below. The
        // added type-31 message is one whose redirect id is 0 and so opens nothing, while a
        // type-31 row that has a house opens FddHouseDetailActivity carrying house 1001.
        server.store().addMessage(1, 51, 0, "认证未通过", "请修改后重新提交");
        server.store().addMessage(1, 63, 0, "客户取消预约", "客户取消了预约");
        server.store().addMessage(1, 31, 0, "房源已下架", "没有房源的推荐");
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.common_titlebar_nomal_right_layout);
        MyMessageActivity screen = next(main, MyMessageActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        waitFor("list", () -> rows(list) == 10);
        for (int i = 0; i < 10; i++) {
            PushMessage message = (PushMessage) list.getItemAtPosition(i);
            // Each click is followed by started, which consumes its intent, so the next row's
            // check sees only its own screen.
            shadowOf(list).performItemClick(i);
            Intent intent = started();
            if (message.getPushType() == 5) {
                assertNull(intent);
                assertEquals("身份认证审核已通过，赶紧去发布房源吧", lastToast());
            } else if (message.getPushType() == 31 && message.getRedirectId() == 0) {
                assertNull(intent);
            } else {
                assertEquals(TARGETS.get(message.getPushType()).getName(), intent.getComponent().getClassName());
            }
            if (message.getPushType() == 31 && intent != null) {
                assertEquals(1001, ((HouseSummary) intent.getSerializableExtra("extra_house_item_vo")).houseId);
            }
            if (message.getPushType() == 64) {
                assertEquals(101, intent.getLongExtra("myhouseid", 0));
            }
        }
    }

    @Test
    public void deviceIsBoundAtStartAndAPushBecomesANotificationThatOpensItsScreen() {
        AgentMainActivity main = loginAs("13800000001");
        // The client id from the push SDK must reach the server as agent 1's device token and also
        // be kept in AgentPrefs.
        String clientId = PushManager.getInstance().getClientid(main);
        waitFor("binding", () -> clientId.equals(server.store().agent(1).deviceToken));
        assertEquals(clientId, AgentPrefs.getInstance().getGetuiClientId());
        push("{\"type\":64,\"content\":\"您的房源即将到期\",\"bizData\":{\"houseId\":101}}", "t1", "m1");
        Notification notification = notifications().get(0);
        assertEquals(PushHelper.APP_NAME, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的房源即将到期", notification.extras.getString(Notification.EXTRA_TEXT));
        // The newest feedback line lists the push's task id and message id followed by a code, so
        // the app reports each push back to the SDK.
        assertEquals("t1 m1 90001", PushManager.getInstance().feedbackMessages.get(PushManager.getInstance().feedbackMessages.size() - 1));
        tap(notification);
        next(main, MyHouseDetailActivity.class);
        waitFor("house 101", () -> server.requests().stream().anyMatch(r -> r.path.startsWith("/agent/1/house/101/")));
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        loginAs("13800000001");
        // The two info requests made at start are counted first, so the total of 4 at the end can
        // only come from the pushes.
        waitFor("agent info at start", () -> infoRequests() == 2);
        // Ten types are pushed, but 99 has no target and shows no notification, which is why 9 are
        // shown.
        for (int type : new int[]{5, 31, 51, 52, 57, 61, 62, 63, 64, 99}) {
            push("{\"type\":" + type + ",\"content\":\"消息" + type + "\",\"bizData\":{\"houseId\":1001}}", "t" + type, "m" + type);
        }
        List<Notification> shown = notifications();
        assertEquals(9, shown.size());
        for (Notification n : shown) {
            // Each content is "消息" followed by the type, so substring(2) gives the type back:
            // "消息52" becomes 52.
            int type = Integer.parseInt(n.extras.getString(Notification.EXTRA_TEXT).substring(2));
            tap(n);
            Intent intent = started();
            assertEquals(TARGETS.get(type).getName(), intent.getComponent().getClassName());
            if (type == 31) {
                assertEquals(1001, ((HouseSummary) intent.getSerializableExtra("extra_house_item_vo")).houseId);
            }
        }
        // Tapping the type-5 and type-51 notifications each asks for agent info once more, so 2
        // requests at start plus 2 gives 4.
        waitFor("agent info of types 5 and 51", () -> infoRequests() == 4);
    }

    /** The push service delivering a message to the app. */
    static void push(String payload, String taskId, String messageId) {
        // setPackage limits delivery to this app's receivers. The extras carry the action code,
        // the payload as UTF-8 bytes, and the task and message ids that come back in the feedback.
        Intent intent = new Intent("com.igexin.sdk.action.local").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", taskId);
        intent.putExtra("messageid", messageId);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The receiver and the notification posting run on the main looper, so idle is needed
        // before the notifications can be read.
        idle();
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    static void tap(Notification notification) {
        try {
            // Sending the contentIntent is how a tap is simulated. A cancelled intent is turned
            // into an AssertionError so callers need no throws clause.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The messages listed, without the load-more row. */
    static int rows(ListView list) {
        // When footers exist, ListView's adapter counts them too, so the footer count is
        // subtracted. A list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static int position(ListView list, int pushType) {
        // Searches message rows only and returns the first match. If no row has the type, the test
        // fails.
        for (int i = 0; i < rows(list); i++) {
            if (((PushMessage) list.getItemAtPosition(i)).getPushType() == pushType) {
                return i;
            }
        }
        throw new AssertionError("no message of type " + pushType);
    }

    long infoRequests() {
        // Counts only exact matches of agent 1's info path.
        return server.requests().stream().filter(r -> r.path.equals("/agent/1/myInfo/")).count();
    }

    /** "pageNo pageSize" of each message page the agent's list asked for. */
    List<String> pages(long agentId) {
        // Entries follow the order of the server's request log, so the string form reads as the
        // sequence of page requests.
        List<String> pages = new java.util.ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("/agent/" + agentId + "/messages")) {
                pages.add(r.body.get("pageNo").getAsInt() + " " + r.body.get("pageSize").getAsInt());
            }
        }
        return pages;
    }

    /** A finger pulling the list's top down far enough to refresh. */
    static void pull(View layout) {
        // All events share down time t. The finger goes down at y 50 and moves in 30-pixel steps
        // from 80 to 440, then lifts at 450, 500 ms later: a 400-pixel drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 450; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        idle();
    }
}
