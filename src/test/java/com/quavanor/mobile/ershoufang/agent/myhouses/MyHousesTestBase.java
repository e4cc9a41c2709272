/*
 * Shared steps for the my-houses tests. openList logs in, taps the main screen's my-houses entry,
 * and waits until rows or the no-data view appear. The helpers reach the list adapter beneath the
 * ListView's header wrapper, build a house's row view, count server requests by method and path
 * ending, and read text, icons and visibility.
 */
package com.quavanor.mobile.ershoufang.agent.myhouses;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.MyHouseListAdapter;

/** The way to my houses: login, the main screen's my-houses tile, the list's rows. */
public abstract class MyHousesTestBase extends AppTestBase {

    MyHouseActivity openList(String phone) {
        AgentMainActivity main = loginAs(phone);
        click(main, R.id.main_my_house_ll);
        MyHouseActivity list = next(main, MyHouseActivity.class);
        // Waiting for either outcome covers agents with houses and agents without them.
        waitFor("my houses", () -> adapter(list).getCount() > 0 || list.findViewById(R.id.ll_no_data).isShown());
        return list;
    }

    static MyHouseListAdapter adapter(MyHouseActivity list) {
        ListView lv = (ListView) list.findViewById(R.id.listview);
        // The ListView's header and footer wrap the adapter, so the records are reached through
        // getWrappedAdapter.
        return (MyHouseListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** The row of the house as the list draws it, or null when the list lacks it. */
    static View row(MyHouseActivity list, long houseId) {
        MyHouseListAdapter a = adapter(list);
        for (int i = 0; i < a.getCount(); i++) {
            // A new view is built on each call, so it reflects the adapter's current data.
            if (a.getRecord(i).houseId == houseId) return a.getView(i, null, (ListView) list.findViewById(R.id.listview));
        }
        return null;
    }

    long count(String method, String pathEnd) {
        return server.requests().stream().filter(r -> r.method.equals(method) && r.path.endsWith(pathEnd)).count();
    }

    static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether the view and every parent up to root are visible. */
    static boolean shown(View root, int id) {
        // The walk climbs parent views from the found view and stops at root. The id must lie
        // under root.
        for (View v = root.findViewById(id); ; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
            if (v == root) return true;
        }
    }
}
