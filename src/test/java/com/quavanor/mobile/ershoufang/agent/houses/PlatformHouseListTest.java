/*
 * Tests the platform house list, its filters, sort, keyword search and the collected list against
 * the server's store. A test may first change houses or collections in server.store(), then open a
 * screen through the HouseScreens steps. It checks both the rows shown and the JSON body of the
 * last request to a list path. Each action ends in a settle, so the request log and rows read
 * right after belong to the finished load.
 */
package com.quavanor.mobile.ershoufang.agent.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCollectionHouseListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SearchHouseActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import server.Store;

/** The platform house list, its filters and sort, keyword search, collected houses. */
public class PlatformHouseListTest extends HouseScreens {

    @Test
    public void tabsPageThroughTwentyAtATime() {
        FddHouseActivity a = openHouses();
        JsonObject sent = lastList().body;
        // Joined into one string so a single assertion covers the first request; each JsonElement
        // prints its number.
        assertEquals("1 1 1 20 1", sent.get("cityId") + " " + sent.get("property") + " " + sent.get("orderCondition") + " "
                + sent.get("pageSize") + " " + sent.get("pageNo"));
        assertEquals(20, rows(a));
        assertEquals("滨江花园", rowText(a, 0, R.id.item_house_list_cellname));
        assertEquals("3室1厅", rowText(a, 0, R.id.item_house_list_housenum));
        assertEquals("864万", rowText(a, 0, R.id.item_house_list_price));
        scrollToEnd(a);
        assertEquals(2, lastList().body.get("pageNo").getAsInt());
        // Page 2 adds 17 rows to the first 20, and the footer then reports everything loaded.
        assertEquals(37, rows(a));
        assertEquals("已全部加载", footer(a));
        // The right tab sends property 2 and restarts at page 1.
        click(a, R.id.common_titlebar_nomal_middle_title_radio_group_right);
        settle(a);
        assertEquals(2, lastList().body.get("property").getAsInt());
        assertEquals(1, lastList().body.get("pageNo").getAsInt());
        assertEquals(14, rows(a));
        pull(a);
        // Four list requests so far: page 1, page 2, the tab's page 1 and the pull's page 1, which
        // keeps the tab.
        assertEquals(4, listRequests("/agent/1/house/list").size());
        assertEquals(2, lastList().body.get("property").getAsInt());
        assertEquals(1, lastList().body.get("pageNo").getAsInt());
    }

    /** With exactly 20 houses, page 2 comes back empty: the rows stay and nothing more is asked. */
    @Test
    public void aFullLastPageIsFollowedByAnEmptyOneThatKeepsTheRows() {
        int kept = 0;
        for (Store.House h : server.store().houses()) {
            // && short-circuits, so kept counts only property 1 houses with cellId up to 8; the
            // 21st such house and every one after it is deleted.
            if (h.property == 1 && h.cellId <= 8 && ++kept > 20) {
                h.deleted = true;
            }
        }
        FddHouseActivity a = openHouses();
        // A full first page of 20 leaves the footer offering more.
        assertEquals("点击加载更多", footer(a));
        scrollToEnd(a);
        assertEquals(2, lastList().body.get("pageNo").getAsInt());
        assertEquals(20, rows(a));
        assertEquals("已全部加载", footer(a));
        assertEquals("hidden", emptyView(a));
        scrollToEnd(a);
        // After the empty page a second scroll sends nothing, so the count stays at 2.
        assertEquals(2, listRequests("/agent/1/house/list").size());
    }

    @Test
    public void emptyPageThenNoConnection() {
        for (Store.House h : server.store().houses()) {
            h.deleted = true;
        }
        FddHouseActivity a = openHouses();
        assertEquals("icon_no_data_nomal 暂无数据", emptyView(a));
        assertEquals(View.GONE, list(a).getVisibility());
        // With the server stopped the tab's load fails, and the empty view switches to the
        // no-network icon and text.
        server.stop();
        click(a, R.id.common_titlebar_nomal_middle_title_radio_group_right);
        settle(a);
        assertEquals("icon_no_net 哎呦~断网了", emptyView(a));
    }

    @Test
    public void eachFilterAndSortReachesTheServer() {
        FddHouseActivity a = openHouses();
        // The district popup is filled from city rows stored with LitePal, so the test waits until
        // city 1 has them.
        waitFor("the city's districts", () -> !DataSupport.where("cityid=?", "1").find(TableCity.class).isEmpty());
        // Main row 1 and sub row 2 pick district 101, section 10102, shown as 张江.
        choose(a, R.id.fdd_house_select_district_ll, 1, 2);
        assertEquals("张江", text(a, R.id.fdd_house_select_district_tv));
        JsonObject sent = lastList().body;
        assertEquals(101, sent.get("districtId").getAsInt());
        assertEquals(10102, sent.get("sectionId").getAsInt());
        assertEquals(7, rows(a));
        assertEquals("浦东 张江", rowText(a, 6, R.id.item_house_list_district));
        choose(a, R.id.fdd_house_select_price_ll, 6, -1);
        assertEquals("300-500万", text(a, R.id.fdd_house_select_price_tv));
        assertEquals(300, lastList().body.get("beginPrice").getAsInt());
        assertEquals(500, lastList().body.get("endPrice").getAsInt());
        choose(a, R.id.fdd_house_select_housetype_ll, 2, -1);
        assertEquals("二房", text(a, R.id.fdd_house_select_housetype_tv));
        assertEquals(2, lastList().body.get("houseModel").getAsInt());
        // Sort main row 3, sub row 1 sends orderCondition 5 and orders rows by area ascending: 60
        // then 68.
        choose(a, R.id.fdd_house_select_sort_ll, 3, 1);
        assertEquals("从小到大", text(a, R.id.fdd_house_select_sort_tv));
        assertEquals(5, lastList().body.get("orderCondition").getAsInt());
        assertEquals(2, rows(a));
        assertEquals("60平米", rowText(a, 0, R.id.item_house_list_area));
        assertEquals("68平米", rowText(a, 1, R.id.item_house_list_area));
        choose(a, R.id.fdd_house_select_sort_ll, 1, -1);
        assertEquals(2, lastList().body.get("orderCondition").getAsInt());
        // Row 0 resets the district label and drops districtId and sectionId from the body, while
        // the house type stays.
        choose(a, R.id.fdd_house_select_district_ll, 0, -1);
        assertEquals("区域", text(a, R.id.fdd_house_select_district_tv));
        assertFalse(lastList().body.has("districtId"));
        assertFalse(lastList().body.has("sectionId"));
        assertEquals(2, lastList().body.get("houseModel").getAsInt());
    }

    @Test
    public void keywordSearchFromTheTitleIcon() {
        FddHouseActivity a = openHouses();
        click(a, R.id.common_titlebar_nomal_right_layout);
        SearchHouseActivity s = next(a, SearchHouseActivity.class);
        settle(s);
        // Search bodies carry the keyword and no property field.
        type(s, R.id.common_titlebar_search_input, "张江苑");
        settle(s);
        assertEquals("张江苑", lastList().body.get("keyWord").getAsString());
        assertFalse(lastList().body.has("property"));
        assertEquals(7, rows(s));
        assertEquals("张江苑", rowText(s, 6, R.id.item_house_list_cellname));
        type(s, R.id.common_titlebar_search_input, "没有这个小区");
        settle(s);
        assertEquals("icon_search_no_data 咦？没有结果…换个小区名搜索看看~", emptyView(s));
        // Two keystrokes before one settle; only the last keyword is checked.
        type(s, R.id.common_titlebar_search_input, "花");
        type(s, R.id.common_titlebar_search_input, "花园");
        settle(s);
        assertEquals("花园", lastList().body.get("keyWord").getAsString());
        assertTrue(rows(s) > 0);
        for (int i = 0; i < rows(s); i++) {
            assertTrue(rowText(s, i, R.id.item_house_list_cellname).endsWith("花园"));
        }
        click(s, R.id.common_titlebar_search_cancel);
        assertTrue(s.isFinishing());
    }

    @Test
    public void collectedHousesFromTheAgentCentreMenu() {
        // Set here because openHouses is not called and openCollected clicks on main.
        main = loginAs("13800000001");
        MyCollectionHouseListActivity c = openCollected();
        assertEquals("我的关注", text(c, R.id.common_titlebar_nomal_left_text_view));
        assertEquals(View.GONE, c.findViewById(R.id.fdd_house_select_ll).getVisibility());
        assertEquals("icon_no_data_nomal 暂无数据", emptyView(c));
        // Ids 1001 through 1021 make 21 collected houses, one more than a page of 20.
        for (long id = 1001; id <= 1021; id++) {
            server.store().agent(1).collected.add(id);
        }
        pull(c);
        assertEquals("{\"pageNo\":1,\"pageSize\":20}", lastRequest("/agent/1/house/collect").body.toString());
        assertEquals(20, rows(c));
        assertEquals("田林小区", rowText(c, 0, R.id.item_house_list_cellname));
        scrollToEnd(c);
        assertEquals(2, lastRequest("/agent/1/house/collect").body.get("pageNo").getAsInt());
        // Page 2 brings the 21st house, after which the footer reports everything loaded.
        assertEquals(21, rows(c));
        assertEquals("已全部加载", footer(c));
    }
}
