/*
 * Drives the owner-booking list, the received-customer list, call requests and the booking flow
 * from a house against the StandInServer from AppTestBase. Expected values are read from
 * server.store(), so the asserts follow the seeded rows. Screens are chained by tapping a view and
 * then taking the next started activity. The booking flow runs detail, notice, form and time
 * screen, and the time screen's result is handed back by hand. The list helpers build rows
 * straight from the adapter and leave out header and footer views. Because a row is rebuilt on
 * every call, a row read after a refresh shows the new data. The agent id is the last digit of the
 * login phone.
 */
package com.quavanor.mobile.ershoufang.agent.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.CustomerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MainActivity_Test;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.OwnerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerTimeActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerTimeActivity2;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerTipActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonToastDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import server.Store;

/** Owners I booked, customers I received, calling them, booking a viewing. */
public class SubscribeTest extends AppTestBase {

    @Test
    public void ownerBookingsShowEachRowFromTheMainTile() {
        // Agent 1 is seeded with four bookings, so a single page holds them all and the footer
        // reads "已全部加载".
        ListView list = ownerList("13800000001").findViewById(R.id.owner_subscribe_list_view);
        List<Store.Subscribe> seeded = server.store().subscribes(1);
        assertEquals(4, rows(list));
        assertEquals("已全部加载", footer(list).getText().toString());
        View pending = row(list, 0);
        assertEquals("业主：王先生", text(pending, R.id.item_subscribe_name_tv));
        // A pending row shows the day, the slot and "(带客看)". Until the owner agrees, the building
        // shows "- -" and a tip explains why.
        assertEquals(day(seeded.get(0).subscribeTime) + "9:00-12:00(带客看)", text(pending, R.id.item_subscribe_time_tv));
        assertEquals("业主同意后将显示房源楼栋信息", text(pending, R.id.item_subscribe_status_tip_tv));
        assertEquals("楼栋：- -", text(pending, R.id.item_subscribe_loudong_tv));
        // The third booking was refused by the owner, and its tip says so.
        assertEquals("业主拒绝看房", text(row(list, 2), R.id.item_subscribe_status_tip_tv));
        View rated = row(list, 3);
        // A rated booking shows house 1002's building, room, price and layout. The int casts cut
        // price and area to whole numbers, e.g. 88.6 becomes 88.
        Store.House house = server.store().house(1002);
        assertEquals("业主：陈女士", text(rated, R.id.item_subscribe_name_tv));
        assertEquals("楼栋：" + house.buildingNum, text(rated, R.id.item_subscribe_loudong_tv));
        assertEquals("房号：" + house.roomNum, text(rated, R.id.item_subscribe_fanghao_tv));
        assertEquals((int) house.price + "万", text(rated, R.id.item_subscribe_price_tv));
        assertEquals(house.shi + "室" + (int) house.area + "平米", text(rated, R.id.item_subscribe_house_info_tv));
        assertEquals(View.GONE, rated.findViewById(R.id.item_subscribe_status_tip_tv).getVisibility());
        assertEquals("经纪人很专业，沟通顺畅", text(rated, R.id.owner_subscribe_evaluation_content_tv));
        // SimpleDateFormat here uses the JVM's default time zone, the same as the app's date text
        // must use for this to match.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(seeded.get(3).ownerComment.createTime)),
                text(rated, R.id.owner_subscribe_evaluation_time_tv));
        // The rating row holds five star images; the fourth (index 3) must be yellow and the fifth
        // white.
        ViewGroup stars = rated.findViewById(R.id.owner_subscribe_evaluation_small_ll);
        assertEquals(5, stars.getChildCount());
        assertEquals(R.mipmap.evaluatetion_yellow, drawableRes(stars.getChildAt(3)));
        assertEquals(R.mipmap.evaluatetion_white, drawableRes(stars.getChildAt(4)));
    }

    /** Before the owner answers, a booking with a client may call, unless its house takes bookings by itself. */
    @Test
    public void pendingBookingCallsOnlyWhereTheOwnerAnswers() throws Exception {
        // book(1200, true) adds a booking with a client through the server API, outside the app.
        // The rule in the javadoc decides that row 0's call button is not clickable and row 1's
        // is.
        book(1200, true);
        ListView list = ownerList("13800000001").findViewById(R.id.owner_subscribe_list_view);
        assertFalse(row(list, 0).findViewById(R.id.item_subscribe_call_bt).isClickable());
        assertTrue(row(list, 1).findViewById(R.id.item_subscribe_call_bt).isClickable());
    }

    @Test
    public void refreshAfterLoadMoreStartsAgainAtPageOne() throws Exception {
        // The remaining count is raised to 30 so the 21 extra bookings (houses 1010 to 1030) are
        // accepted. With the 4 seeded bookings that makes 25: page one shows 20, and the footer
        // tap loads the last 5.
        server.store().agent(1).remainReserCount = 30;
        for (long houseId = 1010; houseId <= 1030; houseId++) {
            book(houseId, false);
        }
        OwnerSubscribeListActivity owners = ownerList("13800000001");
        ListView list = owners.findViewById(R.id.owner_subscribe_list_view);
        assertEquals(20, rows(list));
        footer(list).performClick();
        waitFor("page 2", () -> rows(list) == 25);
        assertEquals("已全部加载", footer(list).getText().toString());
        // A pull-to-refresh after paging must drop back to the first 20 rows, show "点击加载更多" again
        // and request pageNo 1.
        pull(owners.findViewById(R.id.owner_subscribe_refreshlayout));
        waitFor("refresh", () -> footer(list).getText().toString().equals("点击加载更多"));
        assertEquals(20, rows(list));
        assertEquals(1, lastRequest("GET", "/agent/1/owner/subscribes").body.get("pageNo").getAsInt());
    }

    @Test
    public void ownerListShowsEmptyViewThenNoNetworkOnRefresh() {
        // Agent 3 has no bookings, so the empty view shows its two-line message.
        OwnerSubscribeListActivity owners = ownerList("13800000003");
        ViewGroup empty = owners.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有约看记录，", ((TextView) empty.getChildAt(1)).getText().toString());
        assertEquals("赶紧预约业主看房子吧", ((TextView) empty.getChildAt(2)).getText().toString());
        // With the server stopped the refresh fails. The same empty view then swaps to the
        // no-network text and hides its second line.
        server.stop();
        pull(owners.findViewById(R.id.owner_subscribe_refreshlayout));
        waitFor("no network", () -> ((TextView) empty.getChildAt(1)).getText().toString().equals("哎呦~断网了"));
        assertEquals(View.GONE, empty.getChildAt(2).getVisibility());
    }

    @Test
    public void callAnOwnerThenOpenTheHouse() {
        OwnerSubscribeListActivity owners = ownerList("13800000001");
        ListView list = owners.findViewById(R.id.owner_subscribe_list_view);
        // Calling an owner posts to the booking's call path (5001) with the house id 1001 as
        // idRequest. The store logs the call against that house, and a toast dialog confirms it.
        row(list, 0).findViewById(R.id.item_subscribe_call_bt).performClick();
        CommonToastDialog toast = waitForToastDialog(owners);
        assertEquals("通话申请成功", text(toast, R.id.common_dialog_tv));
        assertEquals("稍后请接听来电", text(toast, R.id.common_dialog_tv_second));
        StandInServer.Request call = lastRequest("POST", "/agent/1/callRecords/call/5001");
        assertEquals("1001", call.body.get("idRequest").getAsString());
        assertEquals(1001, server.store().calls().get(0).houseId);
        // Tapping the house area opens the platform house detail, which then fetches house 1001's
        // info.
        row(list, 0).findViewById(R.id.owner_item_subscribe_house_rl).performClick();
        idle();
        next(owners, FddHouseDetailActivity.class);
        waitFor("house detail", () -> hasRequest("GET", "/agent/1/house/1001/info/1"));
    }

    @Test
    public void customersReceivedShowRowsCallAndOpenMyHouse() {
        CustomerSubscribeListActivity customers = open("13800000001", R.id.main_my_customer_ll, CustomerSubscribeListActivity.class);
        ListView list = customers.findViewById(R.id.customer_subscribe_list_view);
        // Agent 1 has three receptions. The first shows the customer's name with a masked phone,
        // the creation day and the appointed range.
        waitFor("receptions", () -> rows(list) > 0);
        assertEquals(3, rows(list));
        Store.Reception first = server.store().receptions(1).get(0);
        View row = row(list, 0);
        assertEquals("郑先生 137****0003", text(row, R.id.customer_subscribe_name_tv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(first.createTime)) + "发起预约",
                text(row, R.id.customer_subscribe_create_time_tv));
        // The end of the range is shown from appointTimeEnd − 1 ms, so an end that falls exactly
        // at midnight is shown as the day before.
        assertEquals(day(first.appointTimeStart) + "-" + day(first.appointTimeEnd - 1), text(row, R.id.customer_subscribe_time_tv));
        // The commission at booking time is shown as an amount (30000元) or a percent (2%), as it
        // was set.
        assertEquals("预约时佣金：30000元", text(row, R.id.customer_subscribe_status_tv));
        assertEquals("690万", text(row, R.id.customer_subscribe_price_tv));
        assertEquals("2室88平米", text(row, R.id.customer_subscribe_house_info_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.customer_subscribe_my_house_icon).getVisibility());
        assertEquals("预约时佣金：2%", text(row(list, 1), R.id.customer_subscribe_status_tv));
        // A cancelled reception says so and disables its call button.
        assertEquals("客户已取消约看", text(row(list, 2), R.id.customer_subscribe_status_tv));
        assertFalse(row(list, 2).findViewById(R.id.customer_subscribe_call_bt).isEnabled());
        // The store row is changed in place and the list refreshed. Row 0 turns cancelled while
        // the count stays 3, so a refresh replaces the rows rather than appending.
        first.appointStatus = 2;
        pull(customers.findViewById(R.id.customer_subscribe_refreshlayout));
        waitFor("refresh", () -> text(row(list, 0), R.id.customer_subscribe_status_tv).equals("客户已取消约看"));
        assertEquals(3, rows(list));
        first.appointStatus = 1;
        pull(customers.findViewById(R.id.customer_subscribe_refreshlayout));
        waitFor("refresh", () -> row(list, 0).findViewById(R.id.customer_subscribe_call_bt).isEnabled());
        // Once row 0 is active again, calling posts to reception 6003 with the agent's own house
        // id 105. Opening its house then passes 105 as myhouseid.
        row(list, 0).findViewById(R.id.customer_subscribe_call_bt).performClick();
        assertEquals("通话申请成功", text(waitForToastDialog(customers), R.id.common_dialog_tv));
        assertEquals("105", lastRequest("POST", "/agent/1/callRecords/call/6003").body.get("idRequest").getAsString());
        row(list, 0).findViewById(R.id.customer_subscribe_house_rl).performClick();
        idle();
        assertEquals(105, next(customers, MyHouseDetailActivity.class).getIntent().getLongExtra("myhouseid", 0));
    }

    @Test
    public void bookAViewingFromAHouseDetail() {
        // Agent 1 starts with 3 viewings. Submit checks the time first and the with-client choice
        // second, each with its own toast.
        ActivityController<FddHouseDetailActivity> detail = houseDetail("13800000001");
        assertEquals("剩余约看次数：3次", text(detail.get(), R.id.fdd_house_detail_remain_subscribe_num_tv));
        SubscribeOwnerActivity booking = bookingScreen(detail.get());
        click(booking, R.id.subscribe_owner_submit);
        assertEquals("请选择预约时间", lastToast());
        String picked = pickTime(booking);
        click(booking, R.id.subscribe_owner_submit);
        assertEquals("请选择是否带客", lastToast());
        chooseCustomer(booking, R.id.subscribe_owner_no_customer, "空看");
        click(booking, R.id.subscribe_owner_submit);
        waitFor("booked", booking::isFinishing);
        CommonToastDialog toast = next(booking, CommonToastDialog.class);
        assertEquals("预约成功", text(toast, R.id.common_dialog_tv));
        assertEquals(R.mipmap.common_toast_dialog_true, drawableRes(toast.findViewById(R.id.common_dialog_iv)));
        // The new booking is the first in agent 1's store list. Its withCust is 0 for 空看, and its
        // time, formatted like the label, must equal the label that was picked.
        Store.Subscribe made = server.store().subscribes(1).get(0);
        assertEquals(((HouseSummary) detail.get().getIntent().getSerializableExtra("extra_house_item_vo")).houseId, made.houseId);
        assertEquals(0, made.withCust);
        assertEquals(picked, new SimpleDateFormat("M月d日").format(new Date(made.subscribeTime)) + "  9:00-12:00");
        // One viewing is used, so the count goes from 3 to 2 in the store and in AgentPrefs. The
        // detail label shows 2 only after a pause and resume.
        assertEquals(2, server.store().agent(1).remainReserCount);
        assertEquals(2, AgentPrefs.getInstance().getRemainSubscribeCount());
        detail.pause().resume();
        assertEquals("剩余约看次数：2次", text(detail.get(), R.id.fdd_house_detail_remain_subscribe_num_tv));
    }

    @Test
    public void bookingIsRefusedWithoutViewingsLeft() {
        // Agent 3 has 0 viewings left, so the server refuses the booking. A failure dialog and a
        // toast are shown, and the form stays open.
        ActivityController<FddHouseDetailActivity> detail = houseDetail("13800000003");
        assertEquals("剩余约看次数：0次", text(detail.get(), R.id.fdd_house_detail_remain_subscribe_num_tv));
        SubscribeOwnerActivity booking = bookingScreen(detail.get());
        pickTime(booking);
        chooseCustomer(booking, R.id.subscribe_owner_has_customer, "带客");
        click(booking, R.id.subscribe_owner_submit);
        CommonToastDialog toast = waitForToastDialog(booking);
        assertEquals("预约失败", text(toast, R.id.common_dialog_tv));
        assertEquals(R.mipmap.common_toast_dialog_false, drawableRes(toast.findViewById(R.id.common_dialog_iv)));
        assertEquals("您的约看次数已用完", lastToast());
        assertFalse(booking.isFinishing());
        // The request is still sent, with withCust true for 带客, but the store keeps nothing.
        assertTrue(lastRequest("PUT", "/agent/3/owner/subscribes").body.get("withCust").getAsBoolean());
        assertTrue(server.store().subscribes(3).isEmpty());
    }

    @Test
    public void numberPickerScreenFromTheScreenList() {
        MainActivity_Test screens = start(MainActivity_Test.class);
        ListView list = screens.findViewById(R.id.listview);
        // Finds the screen-list row whose map holds SubscribeOwnerTimeActivity2 under "to",
        // compared by identity, and clicks it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Map<?, ?>) list.getAdapter().getItem(i)).get("to") == SubscribeOwnerTimeActivity2.class) {
                list.performItemClick(null, i, i);
            }
        }
        SubscribeOwnerTimeActivity2 picker = next(screens, SubscribeOwnerTimeActivity2.class);
        // The picker starts at 12日周三 and goes up to 13日周四. Two decrements then give 16日周日, so the
        // value before 12日周三 is 16日周日 and the picker wraps around.
        assertEquals("12日周三", text(picker, R.id.np__numberpicker_input));
        click(picker, R.id.np__increment);
        assertEquals("13日周四", text(picker, R.id.np__numberpicker_input));
        click(picker, R.id.np__decrement);
        click(picker, R.id.np__decrement);
        assertEquals("16日周日", text(picker, R.id.np__numberpicker_input));
    }

    // ---- helpers ----

    private <T extends Activity> T open(String phone, int tile, Class<T> screen) {
        // Logs in, taps the main-screen tile and returns the screen it started.
        AgentMainActivity main = loginAs(phone);
        click(main, tile);
        return next(main, screen);
    }

    private OwnerSubscribeListActivity ownerList(String phone) {
        OwnerSubscribeListActivity owners = open(phone, R.id.main_my_owner_ll, OwnerSubscribeListActivity.class);
        ListView list = owners.findViewById(R.id.owner_subscribe_list_view);
        // Waits for either rows or the empty view, because an agent may have no bookings at all.
        waitFor("owner bookings", () -> rows(list) > 0 || owners.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        return owners;
    }

    /** A platform house of another agent, opened from the platform list; the main screen has loaded the remaining count. */
    private ActivityController<FddHouseDetailActivity> houseDetail(String phone) {
        FddHouseActivity houses = open(phone, R.id.main_fdd_house_ll, FddHouseActivity.class);
        // The agent id is the phone's last digit: "13800000001".substring(10) gives "1", so this
        // works only for single-digit ids.
        waitFor("remaining count", () -> hasRequest("GET", "/agent/" + phone.substring(10) + "/remain_cnt"));
        ListView list = houses.findViewById(R.id.fdd_house_list_view);
        waitFor("houses", () -> rows(list) > 0);
        int i = 0;
        // Takes the first row whose type is not 3 and whose house is not 1001. The scan has no
        // bound, so the list must hold such a row.
        while (((HouseSummary) list.getAdapter().getItem(i)).type == 3 || ((HouseSummary) list.getAdapter().getItem(i)).houseId == 1001) {
            i++;
        }
        list.performItemClick(null, i, i);
        // The detail is built from the captured intent through a controller, so the test can pause
        // and resume it later.
        Intent intent = shadowOf(houses).getNextStartedActivity();
        ActivityController<FddHouseDetailActivity> detail = Robolectric.buildActivity(FddHouseDetailActivity.class, intent).setup();
        long houseId = ((HouseSummary) intent.getSerializableExtra("extra_house_item_vo")).houseId;
        // Waits until the house-id label ends with the chosen id, meaning the detail has loaded.
        waitFor("house detail", () -> text(detail.get(), R.id.fdd_house_detail_info_main_houseid).endsWith(String.valueOf(houseId)));
        return detail;
    }

    /** 申请约看 → the notice with its countdown → 我知道了. */
    private SubscribeOwnerActivity bookingScreen(FddHouseDetailActivity detail) {
        click(detail, R.id.fdd_house_detail_subscribe);
        SubscribeOwnerTipActivity tip = next(detail, SubscribeOwnerTipActivity.class);
        // The notice hides 我知道了 at first. Advancing the main looper by 3.2 s runs its countdown
        // until the button shows.
        assertEquals(View.GONE, tip.findViewById(R.id.subscribe_owner_tip_iknow).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(View.VISIBLE, tip.findViewById(R.id.subscribe_owner_tip_iknow).getVisibility());
        click(tip, R.id.subscribe_owner_tip_iknow);
        return next(tip, SubscribeOwnerActivity.class);
    }

    /** Tomorrow, 9:00-12:00, through the time screen; answers the label shown. */
    private String pickTime(SubscribeOwnerActivity booking) {
        click(booking, R.id.subscribe_owner_time_selecter);
        // The request intent is peeked before next takes the started activity, because
        // receiveResult later needs that exact intent.
        Intent request = shadowOf(booking).peekNextStartedActivityForResult().intent;
        SubscribeOwnerTimeActivity time = next(booking, SubscribeOwnerTimeActivity.class);
        click(time, R.id.subscribe_owner_date_rb2);
        click(time, R.id.subscribe_owner_time_rb1);
        click(time, R.id.subscribe_owner_time_submit);
        assertTrue(time.isFinishing());
        // Robolectric does not return activity results on its own, so the time screen's result
        // code and intent are fed back to the booking screen here.
        shadowOf(booking).receiveResult(request, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        String label = text(booking, R.id.subscribe_owner_time_selecter);
        // The label format is M月d日 for tomorrow, followed by two spaces and the first slot.
        assertEquals(new SimpleDateFormat("M月d日").format(new Date(System.currentTimeMillis() + Store.DAY)) + "  9:00-12:00", label);
        return label;
    }

    private static void chooseCustomer(SubscribeOwnerActivity booking, int option, String shown) {
        click(booking, R.id.subscribe_owner_customer_selecter);
        // The latest popup window is the with-client menu. Choosing an option sets the selector
        // text and closes the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        assertEquals(shown, text(booking, R.id.subscribe_owner_customer_selecter));
        assertFalse(popup.isShowing());
    }

    private static CommonToastDialog waitForToastDialog(Activity from) {
        // A one-element array keeps the peeked intent for the lambda. Peeking leaves the intent in
        // place, so next can still take the CommonToastDialog it names.
        Intent[] started = new Intent[1];
        waitFor("toast dialog", () -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(CommonToastDialog.class.getName()));
        return next(from, CommonToastDialog.class);
    }

    private void book(long houseId, boolean withCust) throws Exception {
        // Books as agent 1 straight through HTTP, bypassing the app. The body uses the house's
        // stored ownerId and a time one day from now.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/agent/1/owner/subscribes").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        String body = "{\"ownerId\":" + server.store().house(houseId).ownerId + ",\"houseId\":" + houseId + ",\"time\":"
                + (System.currentTimeMillis() + Store.DAY) + ",\"withCust\":" + withCust + "}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The server reports success as the string code "200" in its JSON reply.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":\"200\""));
    }

    /** Pulls the list's top down far enough and lets go. */
    static void pull(View layout) {
        // The drag goes from y = 10 to 10 + 200 dp in pixels; with density 1.5 that is 10 + 300 =
        // 310.
        float down = 10, far = 10 + 200 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate: down, two moves to the far point, then up,
        // all at x = 10.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, down}, {MotionEvent.ACTION_MOVE, far}, {MotionEvent.ACTION_MOVE, far},
                {MotionEvent.ACTION_UP, far}}) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) e[0], 10, e[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // idle runs the work that the release posted, such as starting the refresh.
        idle();
    }

    static int rows(ListView list) {
        // A null adapter counts as no rows. Otherwise headers and footers are subtracted, so 21
        // adapter items with one footer give 20 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int i) {
        // getView with no view to reuse builds a fresh row from the current data. It is not the
        // view on screen, but taps on it still run the adapter's listeners.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    static TextView footer(ListView list) {
        // The footer is the adapter's last item, and its first child holds the load-more text.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return (TextView) row.getChildAt(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int drawableRes(View image) {
        // Reads the resource id the ImageView's drawable was created from, as Robolectric's
        // drawable shadow records it.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String day(long time) {
        // Zero-padded month and day (03月05日), unlike the M月d日 format of the booking label.
        return new SimpleDateFormat("MM月dd日").format(new Date(time));
    }

    boolean hasRequest(String method, String path) {
        // Matches method and path exactly against every request the server has recorded.
        for (StandInServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

}
