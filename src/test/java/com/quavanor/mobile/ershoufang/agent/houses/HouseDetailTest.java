/*
 * Drives the house detail screen through its views: each test logs in, opens the platform list and
 * taps its first row. It then checks what the screen shows against the request log and against the
 * data in server.store(). openRow waits until the house id line is filled, so every assertion
 * after it reads loaded fields. Collect, report and the photo pager are driven by clicks. The app
 * answers asynchronously, so each test waits for a toast or a finishing activity before it checks
 * results.
 */
package com.quavanor.mobile.ershoufang.agent.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.HouseReportActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LargeImageBrowseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCollectionHouseListActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

/** House detail from a row, collect, report, photo viewer. */
public class HouseDetailTest extends HouseScreens {

    /** The first row of the platform list is house 1009 (滨江花园). */
    FddHouseDetailActivity openFirstHouse() {
        // openHouses logs in and settles the list first, so the row tap always lands on loaded
        // rows.
        return openRow(openHouses());
    }

    /**
     * Static and typed as any Activity, so it serves both the platform list and the collected
     * list, which share the fdd_house_list_view id.
     */
    static FddHouseDetailActivity openRow(android.app.Activity list) {
        ListView lv = list(list);
        // The row view is built fresh from the adapter rather than taken from the screen, so no
        // scrolling is needed; the click reports position 0 and id 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        FddHouseDetailActivity d = next(list, FddHouseDetailActivity.class);
        // The 房源编号 prefix in the house id label is the sign that the detail answer has been shown.
        waitFor("the house detail", () -> text(d, R.id.fdd_house_detail_info_main_houseid).contains("房源编号"));
        return d;
    }

    @Test
    public void detailShowsTheHouse() {
        // The price change is added to the store before the screen opens, so the detail answer
        // carries it; 86_400_000 ms puts it one day in the past.
        Store.PriceChange change = new Store.PriceChange();
        change.changeTime = System.currentTimeMillis() - 86_400_000L;
        change.price = "864";
        change.beforePrice = "880";
        server.store().house(1009).priceHistory.add(change);
        FddHouseDetailActivity d = openFirstHouse();
        assertEquals("GET", lastRequest("/agent/1/house/1009/info/1").method);
        assertEquals("滨江花园", text(d, R.id.common_titlebar_nomal_left_text_view));
        assertEquals("1/3", text(d, R.id.fdd_house_detail_page_index));
        assertEquals("客厅", text(d, R.id.fdd_house_detail_page_desc));
        assertEquals("浦东 陆家嘴", text(d, R.id.fdd_house_detail_info_main_district));
        assertEquals("3室1厅2卫", text(d, R.id.fdd_house_detail_info_main_housemodule));
        assertEquals("84平米", text(d, R.id.fdd_house_detail_info_main_area));
        assertEquals("￥864万", text(d, R.id.fdd_house_detail_info_main_price));
        // Unit price follows from price and area: 8640000 / 84 = 102857.14…, shown without the
        // fraction.
        assertEquals("单价：102857元/平米", text(d, R.id.fdd_house_detail_info_main_unit_price));
        assertEquals("楼层：5/6层", text(d, R.id.fdd_house_detail_info_main_floor));
        assertEquals("朝向：东南", text(d, R.id.fdd_house_detail_info_main_face));
        // The expected date is formatted from the store's own timestamp in the default time zone,
        // so the check holds whatever that timestamp is.
        assertEquals("挂牌：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(server.store().house(1009).onSaleTime)),
                text(d, R.id.fdd_house_detail_info_main_onsaletime));
        assertEquals("类型：花园洋房", text(d, R.id.fdd_house_detail_info_main_house_type));
        assertEquals("年代：2019年", text(d, R.id.fdd_house_detail_info_main_house_completin_time));
        assertEquals("房源编号：1009", text(d, R.id.fdd_house_detail_info_main_houseid));
        assertEquals("学区房", ((TextView) ((ViewGroup) d.findViewById(R.id.fdd_house_detail_info_main_tag_ll)).getChildAt(0)).getText().toString());
        assertEquals("满五唯一，税费低。", ((TextView) d.findViewById(R.id.fdd_house_detail_info_ownersay_tv).findViewById(R.id.desc_tv)).getText().toString());
        ListView history = d.findViewById(R.id.fdd_house_detail_info_price_history_lv);
        // Row 0 of the history list shows the change added at the start of the test, with its old
        // price 880.
        assertEquals("880", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.item_owner_price_change_before_price)).getText().toString());
        assertEquals("关注", text(d, R.id.fdd_house_detail_collect));
    }

    @Test
    public void collectAndUncollectShowInTheCollectedList() {
        FddHouseDetailActivity d = openFirstHouse();
        click(d, R.id.fdd_house_detail_collect);
        // The label, icon, request and store change only after the answer, so the success toast is
        // awaited first; the collect path ends in 0 here and in 1 for uncollect below.
        waitFor("collected", () -> "关注成功".equals(lastToast()));
        assertEquals("PUT", lastRequest("/agent/1/house/collect/1009/0").method);
        assertEquals("取消关注", text(d, R.id.fdd_house_detail_collect));
        assertEquals("icon_focused", topIcon(d));
        assertTrue(server.store().agent(1).collected.contains(1009L));
        // openCollected clicks on the main screen kept in the field by openHouses.
        MyCollectionHouseListActivity c = openCollected();
        assertEquals(1, rows(c));
        assertEquals("滨江花园", rowText(c, 0, R.id.item_house_list_cellname));
        FddHouseDetailActivity again = openRow(c);
        assertEquals("取消关注", text(again, R.id.fdd_house_detail_collect));
        click(again, R.id.fdd_house_detail_collect);
        waitFor("uncollected", () -> "取消关注成功".equals(lastToast()));
        // lastRequest throws AssertionError when no request to the path was logged, so this call
        // is itself the check.
        lastRequest("/agent/1/house/collect/1009/1");
        assertEquals("关注", text(again, R.id.fdd_house_detail_collect));
        assertEquals("icon_focus", topIcon(again));
        assertFalse(server.store().agent(1).collected.contains(1009L));
        // The collected list is pulled to reload it from the store, which now holds no collected
        // house.
        pull(c);
        assertEquals("icon_no_data_nomal 暂无数据", emptyView(c));
    }

    static String topIcon(FddHouseDetailActivity d) {
        TextView collect = d.findViewById(R.id.fdd_house_detail_collect);
        // Index 1 of the compound drawables is the top one (left, top, right, bottom); the
        // resource id Robolectric recorded for it is turned into its entry name.
        return d.getResources().getResourceEntryName(shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void reportWithAnotherReason() {
        FddHouseDetailActivity d = openFirstHouse();
        click(d, R.id.fdd_house_detail_report);
        HouseReportActivity r = next(d, HouseReportActivity.class);
        // The remark field stays hidden until the other reason is picked.
        assertEquals(View.GONE, r.findViewById(R.id.house_report_reason_other_detail).getVisibility());
        click(r, R.id.house_report_reason_other);
        assertEquals(View.VISIBLE, r.findViewById(R.id.house_report_reason_other_detail).getVisibility());
        type(r, R.id.house_report_reason_other_detail, "业主已自行出租");
        click(r, R.id.house_report_submit);
        waitFor("the report", r::isFinishing);
        assertEquals("举报成功", lastToast());
        // Compared as exact JSON text, so field order matters as well as reason code 8 for the
        // other reason and the typed remark.
        assertEquals("{\"agentId\":1,\"houseId\":1009,\"reportReason\":8,\"remark\":\"业主已自行出租\"}",
                lastRequest("/agent/1/house/report_sold").body.toString());
        assertEquals(1, server.store().reports().size());
        // Finishing the report screen leaves the detail screen open.
        assertFalse(d.isFinishing());
    }

    @Test
    public void aSecondReportIsRefusedAndTheFormStays() {
        FddHouseDetailActivity d = openFirstHouse();
        click(d, R.id.fdd_house_detail_report);
        HouseReportActivity r = next(d, HouseReportActivity.class);
        click(r, R.id.house_report_reason_not_sale);
        click(r, R.id.house_report_submit);
        waitFor("the report", r::isFinishing);
        // The not_sale reason is sent as reportReason 1.
        assertEquals(1, lastRequest("/agent/1/house/report_sold").body.get("reportReason").getAsInt());
        click(d, R.id.fdd_house_detail_report);
        HouseReportActivity second = next(d, HouseReportActivity.class);
        // The second form is submitted with no reason picked, so reportReason 0 is sent and the
        // server answers with the already-reported toast.
        click(second, R.id.house_report_submit);
        waitFor("the refusal", () -> "您已举报过该房源".equals(lastToast()));
        assertEquals(0, lastRequest("/agent/1/house/report_sold").body.get("reportReason").getAsInt());
        // On refusal the form stays open and the store still holds only the first report.
        assertFalse(second.isFinishing());
        assertEquals(1, server.store().reports().size());
    }

    @Test
    public void photoViewerStartsAtTheTappedPicture() {
        FddHouseDetailActivity d = openFirstHouse();
        ViewPager pager = d.findViewById(R.id.fdd_house_detail_image_viewpager);
        // Moves one page without smooth scrolling; idle() runs before the index and description
        // labels are read.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle();
        assertEquals("2/3", text(d, R.id.fdd_house_detail_page_index));
        assertEquals("主卧", text(d, R.id.fdd_house_detail_page_desc));
        // ViewPager also keeps neighbouring pages as children, so the page on screen is found by
        // position rather than by child index.
        shownPage(pager).findViewById(R.id.gallery_viewpage_item_house_image).performClick();
        LargeImageBrowseActivity v = next(d, LargeImageBrowseActivity.class);
        // The viewer opens at the tapped picture, with the same index and description.
        assertEquals("2/3", text(v, R.id.common_titlebar_nomal_left_text_view));
        assertEquals("主卧", text(v, R.id.tv_descripe));
        ViewPager full = v.findViewById(R.id.vpImage);
        full.setCurrentItem(full.getCurrentItem() + 1, false);
        idle();
        assertEquals("3/3", text(v, R.id.common_titlebar_nomal_left_text_view));
        assertEquals("厨房", text(v, R.id.tv_descripe));
        // Three steps back among three pictures end on the same picture, so 3/3 is shown again.
        for (int back = 0; back < 3; back++) {
            full.setCurrentItem(full.getCurrentItem() - 1, false);
        }
        idle();
        assertEquals("3/3", text(v, R.id.common_titlebar_nomal_left_text_view));
    }

    /** The pager page on screen. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on screen when its left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // With no page on screen the test fails here rather than clicking a wrong view.
        throw new AssertionError("no page on screen");
    }
}
