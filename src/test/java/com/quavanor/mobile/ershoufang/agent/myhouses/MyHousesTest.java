/*
 * Tests the my-houses list and the screens its rows and header open. It covers paging with a
 * footer, pull to refresh, the row for each house state, delete, and calling customer service. It
 * also covers the maintenance guide page, editing a house for audit, and following one up with a
 * new price. drag feeds raw touch events to build a pull gesture. last returns the body of the
 * latest matching request, so tests can check what the app sent. Results from the edit and
 * follow-up screens are handed back to the list by hand, and the list then reloads.
 */
package com.quavanor.mobile.ershoufang.agent.myhouses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseEditActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseFollowActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.Store;

/** My houses: the list and what its rows and header lead to. */
public class MyHousesTest extends MyHousesTestBase {

    static void drag(View v, int action, float y) {
        // Every event has downTime 0 and x 100; only the action and y change. Successive calls
        // therefore form one gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    JsonObject last(String method, String pathEnd) {
        JsonObject body = null;
        // Later matches overwrite earlier ones, so the latest request wins. The result is null
        // when nothing matched.
        for (server.StandInServer.Request r : server.requests()) if (r.method.equals(method) && r.path.endsWith(pathEnd)) body = r.body;
        return body;
    }

    @Test
    public void listShowsEachStateLoadsMoreAndRefreshes() {
        // Nineteen extra houses plus the agent's own six make 25. That gives a first page of 20
        // and a second page of 5.
        for (long id = 1001; id < 1020; id++) server.store().house(id).agentId = 1;
        MyHouseActivity list = openList("13800000001");
        assertEquals(20, adapter(list).getCount());
        ListView lv = (ListView) list.findViewById(R.id.listview);
        // Position 21 is the footer: the header is at 0 and the 20 records are at 1 to 20.
        TextView footer = (TextView) ((ViewGroup) lv.getAdapter().getView(21, null, lv)).getChildAt(0);
        assertEquals("点击加载更多", footer.getText().toString());
        footer.performClick();
        waitFor("page 2", () -> adapter(list).getCount() == 25);
        // The footer click asks for page 2, which the request body carries as pageNo.
        assertEquals(2, last("GET", "/my_house/list").get("pageNo").getAsInt());
        // Once all 25 rows are loaded, the same footer view switches to the all-loaded text.
        assertEquals("已全部加载", footer.getText().toString());

        // The rows cover each state: listed, changed and in audit, taken down, awaiting audit, and
        // rejected.
        View listed = row(list, 101), changed = row(list, 105), off = row(list, 102), waiting = row(list, 103), rejected = row(list, 104);
        assertEquals("滨江花园3栋1202", text(listed, R.id.tv_cell_name));
        assertEquals(R.mipmap.ic_yishangjia, icon(listed, R.id.tv_tag));
        // A listed house offers follow-up but no call and no extra-info line.
        assertTrue(shown(listed, R.id.tv_follow) && !shown(listed, R.id.tv_call) && !shown(listed, R.id.ll_more_info));
        assertEquals("预约  1", text(listed, R.id.tv_yuyue));
        assertEquals("您有修改的信息在审核", text(changed, R.id.tv_more_info));
        assertEquals(R.mipmap.ic_yixiajia, icon(off, R.id.tv_tag));
        assertTrue(!shown(off, R.id.tv_follow) && shown(off, R.id.tv_call));
        assertEquals(R.mipmap.ic_weishenhe, icon(waiting, R.id.tv_tag));
        assertEquals(R.mipmap.ic_shenhe_fail1, icon(rejected, R.id.tv_tag));
        assertEquals("房产证信息与房源不符", text(rejected, R.id.tv_content));
        assertFalse(shown(rejected, R.id.tv_follow));

        View pull = list.findViewById(R.id.fdd_house_refresh_layout);
        // The down, the two moves and the up at y 600 form a pull long enough to refresh. The
        // refresh asks for page 1 again and drops back to 20 rows.
        drag(pull, MotionEvent.ACTION_DOWN, 10);
        drag(pull, MotionEvent.ACTION_MOVE, 100);
        drag(pull, MotionEvent.ACTION_MOVE, 600);
        drag(pull, MotionEvent.ACTION_UP, 600);
        waitFor("refresh", () -> adapter(list).getCount() == 20);
        assertEquals(1, last("GET", "/my_house/list").get("pageNo").getAsInt());
    }

    @Test
    public void anEmptyLaterPageKeepsTheLoadedRows() {
        // Fourteen extra houses plus six make exactly 20, so page 2 comes back empty. The list
        // must keep its 20 rows and must not switch to the no-data view.
        for (long id = 1001; id < 1015; id++) server.store().house(id).agentId = 1;
        MyHouseActivity list = openList("13800000001");
        assertEquals(20, adapter(list).getCount());
        ListView lv = (ListView) list.findViewById(R.id.listview);
        TextView footer = (TextView) ((ViewGroup) lv.getAdapter().getView(21, null, lv)).getChildAt(0);
        footer.performClick();
        waitFor("page 2", () -> "已全部加载".equals(footer.getText().toString()));
        assertTrue(list.findViewById(R.id.fdd_house_refresh_layout).isShown());
        assertFalse(list.findViewById(R.id.ll_no_data).isShown());
        assertEquals(20, adapter(list).getCount());
    }

    @Test
    public void agentWithoutHousesSeesNoData() {
        // This account has no houses, so only the no-data view shows.
        MyHouseActivity list = openList("13800000003");
        assertTrue(list.findViewById(R.id.ll_no_data).isShown());
        assertFalse(list.findViewById(R.id.fdd_house_refresh_layout).isShown());
    }

    @Test
    public void deleteAfterConfirming() {
        MyHouseActivity list = openList("13800000001");
        row(list, 106).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除删除该房源？", text(confirm.findViewById(R.id.common_txt_title), R.id.common_txt_title));
        confirm.findViewById(R.id.common_btn_right).performClick();
        // Deleting triggers a second list request. Five of the six rows remain.
        waitFor("reload", () -> count("GET", "/my_house/list") == 2 && adapter(list).getCount() == 5);
        assertEquals("删除成功！", lastToast());
        assertEquals(1, count("DELETE", "/house/106"));
        assertTrue(server.store().house(106).deleted);
        assertNull(row(list, 106));
    }

    @Test
    public void callCustomerServiceOnlyWithThePermission() {
        MyHouseActivity list = openList("13800000001");
        View off = row(list, 102);
        off.findViewById(R.id.tv_call).performClick();
        // Without CALL_PHONE nothing starts. After the permission is granted, the row starts a
        // direct ACTION_CALL, unlike the web screen's ACTION_DIAL.
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        off.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008200000", call.getDataString());
    }

    @Test
    public void maintenanceHelpOpensTheGuidePage() {
        String url = server.baseUrl() + "/web/house_maintenance.html";
        OnlineConfigAgent.getInstance().setConfigParams(Collections.singletonMap("webview_url",
                "{\"house_maintenance\":\"" + url + "\",\"house_maintenance_title\":\"房源维护说明\"}"));
        MyHouseActivity list = openList("13800000001");
        ListView lv = (ListView) list.findViewById(R.id.listview);
        // getView(0) is the list header. Clicking it opens the guide page whose URL and title come
        // from the config.
        lv.getAdapter().getView(0, null, lv).performClick();
        WebViewActivity web = next(list, WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(web.findViewById(R.id.ll_webview_bt).isShown());
    }

    MyHouseEditActivity openEdit(MyHouseActivity list) {
        row(list, 101).findViewById(R.id.tv_edit).performClick();
        MyHouseEditActivity edit = next(list, MyHouseEditActivity.class);
        // The edit screen counts as ready once the house's area has arrived from the server.
        waitFor("house to edit", () -> text(edit, R.id.et_area).equals("128.5"));
        return edit;
    }

    @Test
    public void editSubmitsForAuditAndTheListReloads() {
        MyHouseActivity list = openList("13800000001");
        MyHouseEditActivity edit = openEdit(list);
        // The list started the edit for a result. The request is kept so the result can be handed
        // back later.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(10001, asked.requestCode);
        assertEquals("南北", text(edit, R.id.tv_choose_direction));
        click(edit, R.id.ll_choose_direction);
        // The orientation picker is a DialogFragment tagged house_orientation. Item 2 on the first
        // wheel changes the shown direction once done is pressed.
        View wheels = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("house_orientation")).getDialog().getWindow().getDecorView();
        ((WheelView) wheels.findViewById(R.id.wheel_one)).setCurrentItem(2);
        wheels.findViewById(R.id.tv_done).performClick();
        assertEquals("南", text(edit, R.id.tv_choose_direction));
        // Each radio button flips one yes/no or ownership field, and the store values below must
        // show these choices.
        for (int id : new int[]{R.id.rb_more_five, R.id.rb_issouthfalse, R.id.rb_ishaveloantrue, R.id.rb_isonlyhousefalse}) click(edit, id);
        type(edit, R.id.et_area, "130.5");
        type(edit, R.id.et_house_describe, "业主换房，价格可谈");
        click(edit, R.id.ll_commit);
        waitFor("edit", edit::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        Store.House h = server.store().house(101);
        assertEquals("南", h.face);
        assertEquals(2, h.houseFiveYears);
        assertTrue(!h.south && h.haveLoan && !h.onlyHouse);
        assertEquals(130.5, h.area, 0);
        assertEquals("业主换房，价格可谈", h.ownerDescribe);
        // The store's version for house 101 starts at 3, which is the value the follow-up test
        // sends. The accepted edit raises it to 4.
        assertEquals(4, h.version);
        // The edit's result code and intent are delivered to the list by hand, which makes the
        // list reload.
        shadowOf(list).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The reload is recognised by a second list request and by the last record carrying audit
        // type 1.
        waitFor("reload", () -> count("GET", "/my_house/list") == 2 && adapter(list).getRecord(adapter(list).getCount() - 1).auditType == 1);
        assertEquals("您有修改的信息在审核", text(row(list, 101), R.id.tv_more_info));
    }

    @Test
    public void editRefusesBadAreaEmptyDescriptionAndEmoji() {
        MyHouseEditActivity edit = openEdit(openList("13800000001"));
        type(edit, R.id.et_area, "1234567");
        // A seven-digit area is refused as it is typed, so the field keeps its old value.
        assertEquals("128.5", text(edit, R.id.et_area));
        type(edit, R.id.et_area, "0");
        // Area 0 is refused on commit. The next commit refuses a blank description, and the last
        // one refuses the emoji with a toast.
        click(edit, R.id.ll_commit);
        type(edit, R.id.et_area, "90");
        type(edit, R.id.et_house_describe, "  ");
        click(edit, R.id.ll_commit);
        type(edit, R.id.et_house_describe, "好房\uD83D\uDE00");
        click(edit, R.id.ll_commit);
        assertEquals("不支持表情符号！！", lastToast());
        // Idling runs anything still posted before the count, so a late PUT would be caught.
        idle();
        assertEquals(0, count("PUT", "/house"));
        assertFalse(edit.isFinishing());
    }

    MyHouseFollowActivity openFollow(MyHouseActivity list) {
        row(list, 101).findViewById(R.id.tv_follow).performClick();
        return next(list, MyHouseFollowActivity.class);
    }

    @Test
    public void followUpWithNewPriceAndTheListReloads() {
        MyHouseActivity list = openList("13800000001");
        MyHouseFollowActivity follow = openFollow(list);
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(10002, asked.requestCode);
        // The price field starts from the house's price of 1280, shown with one decimal.
        assertEquals("1280.0", text(follow, R.id.et_price));
        type(follow, R.id.et_house_follow, "业主同意降价");
        // The counter shows the typed length out of 200; the typed text is six characters.
        assertEquals("6/200", text(follow, R.id.tv_tag));
        type(follow, R.id.et_price, "1250");
        click(follow, R.id.tv_submit);
        waitFor("follow-up", follow::isFinishing);
        assertEquals("跟进成功", lastToast());
        JsonObject sent = last("POST", "/house/101/follow_up");
        assertEquals(1250, sent.get("price").getAsDouble(), 0);
        // The follow-up sends the house's current version, 3.
        assertEquals(3, sent.get("version").getAsInt());
        assertEquals("业主同意降价", server.store().house(101).follows.get(0).follow);
        shadowOf(list).receiveResult(asked.intent, shadowOf(follow).getResultCode(), shadowOf(follow).getResultIntent());
        waitFor("reload", () -> count("GET", "/my_house/list") == 2 && adapter(list).getRecord(adapter(list).getCount() - 1).price == 1250);
        assertEquals("1250", text(row(list, 101), R.id.tv_total_price));
    }

    @Test
    public void followUpChecksItsFieldsAndSendsAnUnchangedPriceNot() {
        MyHouseFollowActivity follow = openFollow(openList("13800000001"));
        click(follow, R.id.tv_submit);
        // Submitting with empty follow-up text is refused with a toast.
        assertEquals("请补全信息！", lastToast());
        type(follow, R.id.et_house_follow, "\uD83D\uDE00");
        click(follow, R.id.tv_submit);
        assertEquals("不支持表情！", lastToast());
        assertEquals(0, count("POST", "/follow_up"));
        type(follow, R.id.et_price, "1280.5");
        type(follow, R.id.et_price, "1280.555");
        // The value 1280.555 is refused as typed, so the field keeps 1280.5.
        assertEquals("1280.5", text(follow, R.id.et_price));
        type(follow, R.id.et_price, "1280");
        type(follow, R.id.et_house_follow, "业主仍在售");
        click(follow, R.id.tv_submit);
        waitFor("follow-up", follow::isFinishing);
        // A price equal to the house's 1280 is left out of the request body.
        assertFalse(last("POST", "/follow_up").has("price"));
    }
}
