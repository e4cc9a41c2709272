/*
 * Shared steps for the house tests: log in as one agent, reach a list screen, drive it with
 * clicks, scrolls, pulls and popup taps, then read rows, footer text and the empty view back out.
 * Every step that starts a load ends in settle, which waits until the refresh header is hidden and
 * the footer no longer reads 正在加载..., so callers can read rows right after. openCollected needs
 * main set first, either by openHouses or by the test itself. The request helpers read the
 * server's log in arrival order.
 */
package com.quavanor.mobile.ershoufang.agent.houses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCollectionHouseListActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Steps through the house list screens as the verified agent 张伟 does. */
abstract class HouseScreens extends AppTestBase {

    /**
     * Holds the logged-in main screen that openCollected clicks on; it is null until openHouses or
     * a test sets it.
     */
    AgentMainActivity main;

    /** From the start: login, main screen, the platform houses tile, its first page. */
    FddHouseActivity openHouses() {
        main = loginAs("13800000001");
        click(main, R.id.main_fdd_house_ll);
        FddHouseActivity list = next(main, FddHouseActivity.class);
        settle(list);
        return list;
    }

    /** Waits until the list shows no refresh header and no loading footer. */
    static void settle(Activity a) {
        ViewGroup refresh = a.findViewById(R.id.fdd_house_refresh_layout);
        // Child 0 of the refresh layout is taken as its header; both conditions must hold, so a
        // finished refresh while a page is still loading does not count as settled.
        waitFor("the list answer", () -> refresh.getChildAt(0).getVisibility() != View.VISIBLE
                && !footer(a).equals("正在加载..."));
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.fdd_house_list_view);
    }

    static int rows(Activity a) {
        // The adapter count includes the footer row, so it is subtracted: 20 houses plus one
        // footer give getCount 21 and rows 20.
        return list(a).getCount() - list(a).getFooterViewsCount();
    }

    static String footer(Activity a) {
        ListView lv = list(a);
        // The footer is the adapter's last position; its text is read from the first child of a
        // freshly built row view.
        ViewGroup row = (ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    static String rowText(Activity a, int position, int id) {
        ListView lv = list(a);
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /** Scrolls to the list's end, which loads the next page. */
    static void scrollToEnd(Activity a) {
        ListView lv = list(a);
        // Scrolls half a list height per step until the footer is the last visible position,
        // stopping after 100 steps so a list that never reaches its end cannot loop forever.
        for (int i = 0; i < 100 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
            lv.scrollListBy(lv.getHeight() / 2);
            idle();
        }
        settle(a);
    }

    /** Pulls the list's top down past the header and lets go. */
    static void pull(Activity a) {
        View refresh = a.findViewById(R.id.fdd_house_refresh_layout);
        // All events share one timestamp; the drag goes from y 10 to 600 in 50-pixel moves and
        // lets go at 600.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 600; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        idle();
        settle(a);
    }

    /** Taps a row of the open filter popup: its main list, then (second >= 0) its sub-list. */
    static void choose(Activity a, int filterId, int main, int second) {
        click(a, filterId);
        // Robolectric's shadow application returns the latest shown popup, which is the one the
        // filter click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.select_popup_window_listview_main), main);
        // A negative second skips the sub-list, for filters with one level.
        if (second >= 0) {
            tap(popup.getContentView().findViewById(R.id.select_popup_window_listview_second), second);
        }
        settle(a);
    }

    static void tap(ListView lv, int position) {
        // The position is passed as both the position and the id of the click.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    /** The empty view's icon resource and title. */
    static String emptyView(Activity a) {
        ViewGroup empty = a.findViewById(R.id.no_data_view);
        if (empty.getVisibility() != View.VISIBLE) {
            // Returning "hidden" lets callers compare a single string whether or not the empty
            // view shows.
            return "hidden";
        }
        // Child 0 is the icon and child 1 the title; the icon is named by the resource it was
        // created from.
        int icon = shadowOf(((ImageView) empty.getChildAt(0)).getDrawable()).getCreatedFromResId();
        return a.getResources().getResourceEntryName(icon) + " " + ((TextView) empty.getChildAt(1)).getText();
    }

    /** From the main screen: the title's menu icon, then 我的关注 in the agent centre. */
    MyCollectionHouseListActivity openCollected() {
        // Needs main already set.
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.agent_center_my_collection);
        MyCollectionHouseListActivity c = next(main, MyCollectionHouseListActivity.class);
        settle(c);
        return c;
    }

    /** The requests to the path, in order. */
    List<StandInServer.Request> listRequests(String path) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            // Only the exact path is matched; method and body are not compared.
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    StandInServer.Request lastRequest(String path) {
        List<StandInServer.Request> all = listRequests(path);
        if (all.isEmpty()) {
            throw new AssertionError("no request to " + path);
        }
        // The last entry is the newest, since the log is kept in arrival order.
        return all.get(all.size() - 1);
    }

    StandInServer.Request lastList() {
        return lastRequest("/agent/1/house/list");
    }
}
