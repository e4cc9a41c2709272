/*
 * Shows a debugging menu that lists screens of the app in a ListView. populateItems fills items
 * with one map per screen. onCreate then hands that list to a SimpleAdapter, which maps each row's
 * describe, from and to values onto three text views of item_listview. Row taps go to a
 * MainMenuItemClickListener built with this activity. populateItems must run before the adapter is
 * created, because the adapter receives the items list itself.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity_Test extends BaseActivity {

    ListView listView;

    SimpleAdapter adapter;

    List<Map<String, Object>> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);

        listView = (ListView)findViewById(R.id.listview);

        populateItems();
        // The key array and the id array pair up by index: describe goes to R.id.describe, from to
        // R.id.from_activity, and to to R.id.to_activity. The Class stored under "to" is shown
        // through its toString.
        adapter = new SimpleAdapter(this, items, R.layout.item_listview, new String[]{"describe", "from", "to"},
                new int[]{R.id.describe, R.id.from_activity, R.id.to_activity});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MainMenuItemClickListener(this));


    }

    /**
     * Builds one row. "to" holds a Class object rather than text, so any reader of a row gets the
     * target screen type directly.
     */
    private Map<String, Object> createItem(String describe, String from, Class to) {
        Map<String, Object> map = new HashMap<>();
        map.put("describe", describe);
        map.put("from", from);
        map.put("to", to);

        return map;
    }

    private void populateItems() {
        items = new ArrayList<>();
        // Rows appear in the order they are added. This first row stores the fully qualified class
        // name under "from", while every later row stores the simple name.
        items.add(createItem("MainActivity", MainActivity_Test.class.getName(), AgentMainActivity.class));
        items.add(createItem("ChoosePictureActivity", MainActivity_Test.class.getSimpleName(), ChoosePictureActivity.class));
        items.add(createItem("PictureHouseEditActivity", MainActivity_Test.class.getSimpleName(), PictureHouseEditActivity.class));
        items.add(createItem("LoginActivity", MainActivity_Test.class.getSimpleName(), LoginActivity.class));
        items.add(createItem("PublishHouseBasicActivity", MainActivity_Test.class.getSimpleName(), PublishHouseBasicActivity.class));
        items.add(createItem("PublishHouseDetailActivity", MainActivity_Test.class.getSimpleName(), PublishHouseDetailActivity.class));
        items.add(createItem("PublishHouseDescribeActivity", MainActivity_Test.class.getSimpleName(), PublishHouseDescribeActivity.class));
        items.add(createItem("我的房源", MainActivity_Test.class.getSimpleName(), MyHouseActivity.class));
        items.add(createItem("我的房源编辑", MainActivity_Test.class.getSimpleName(), MyHouseEditActivity.class));
        items.add(createItem("横向相册测试", MainActivity_Test.class.getSimpleName(), GalleryTest.class));
        items.add(createItem("moreTextview", MainActivity_Test.class.getSimpleName(), MoreTextviewTestActivity.class));
        items.add(createItem("我的认证页面", MainActivity_Test.class.getSimpleName(), MyInfoAuthActivity.class));
        items.add(createItem("我的公司认证", MainActivity_Test.class.getSimpleName(), MyAuthCompanyActivity.class));
        items.add(createItem("我的门店认证", MainActivity_Test.class.getSimpleName(), MyAuthStoreActivity.class));
        items.add(createItem("我的公司门店认证", MainActivity_Test.class.getSimpleName(), MyAuthCompanyStoreActivity.class));
        items.add(createItem("预约时间选择", MainActivity_Test.class.getSimpleName(), SubscribeOwnerTimeActivity2.class));
    }


}
