/*
 * Tests that online parameters set on OnlineConfigAgent before login reach the stored
 * environments, the ads kept in the TableAd table and the main screen's banner, and that without
 * parameters the app keeps its built-in environment, guide links and service phone. A receiver
 * registered before each test records every config-update broadcast in updates, so a test can
 * count how many times the configuration was applied. Helpers build the ad JSON pointing at the
 * test server and tap the banner page that is actually on screen.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import static com.quavanor.mobile.ershoufang.agent.main.MainScreenTest.status;
import static com.quavanor.mobile.ershoufang.agent.main.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.StartApp;
import com.quavanor.mobile.ershoufang.agent.db.TableAd;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpConfigStore;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SetAppIpAddressActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the online configuration holds reaches the environments, the kept ads and the banner. */
public class OnlineConfigTest extends AppTestBase {

    /**
     * Filled by the receiver below. JUnit makes a new instance for each test, so every test starts
     * with an empty list.
     */
    final List<String> updates = new ArrayList<>();

    @Before
    public void listenForUpdates() {
        // Registered before each test body, so the broadcast sent during login is not missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent.getAction());
            }
        }, new IntentFilter("action_brc_update_online_config"));
    }

    @Test
    public void environmentsAdsAndBannerComeFromTheOnlineParameters() {
        // Builds four environments, types 0 to 3, each aimed at the test server's port with
        // version "2.<type>" and urlMc pointing at the server's /web path. After login, IpManager
        // reports "2.0", the type-0 version.
        String[] names = {"线上", "测试", "开发", "预发"};
        StringBuilder environments = new StringBuilder("[");
        for (int type = 0; type < 4; type++) {
            environments.append(type == 0 ? "" : ",").append("{\"ipType\":").append(type).append(",\"comments\":\"").append(names[type])
                    .append("\",\"version\":\"2.").append(type).append("\",\"jsonIp\":\"127.0.0.1\",\"jsonPort\":").append(server.port())
                    .append(",\"urlMc\":\"").append(server.baseUrl()).append("/web\"}");
        }
        Map<String, String> params = new HashMap<>();
        params.put("ipconfig", environments.append("]").toString());
        // adlist holds two ads, and those are what gets kept, with cooperation second. adlist_v2
        // ties ability to every city (-1), cooperation to city 2 and totaldetail to city 1. Agent
        // 1's banner shows two pages: ability and totaldetail.
        params.put("adlist", "[" + ad("ability") + "," + ad("cooperation") + "]");
        params.put("adlist_v2", "[{\"adItem\":" + ad("ability") + ",\"cityIds\":[-1]},{\"adItem\":" + ad("cooperation")
                + ",\"cityIds\":[2]},{\"adItem\":" + ad("totaldetail") + ",\"cityIds\":[1]}]");
        OnlineConfigAgent.getInstance().setConfigParams(params);
        AgentMainActivity main = loginAs("13800000001");
        waitFor("update", () -> updates.size() == 1);
        for (int type = 0; type < 4; type++) {
            assertEquals(names[type], IpConfigStore.getInstance(main).loadIpConfig(type).comments);
        }
        assertEquals("2.0", IpManager.getInstance().getVersion());
        List<TableAd> kept = DataSupport.findAll(TableAd.class);
        assertEquals(2, kept.size());
        assertEquals(server.baseUrl() + "/web/cooperation.html", kept.get(1).getLinkUrl());
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.activity_main_slideview);
        assertTrue(banner.isShown());
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The page on screen is totaldetail; its link and title reach the web screen unchanged.
        Intent page = tapShownPicture(pager);
        assertEquals(server.baseUrl() + "/web/totaldetail.html", page.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals("totaldetail", page.getStringExtra(WebViewActivity.KEY_TITLE));
        // Replacing the closing "]}]" appends a publish_sample ad for city 1. The reopen applies
        // the configuration a second time, and the same pager's adapter grows from 2 to 3 pages.
        params.put("adlist_v2", params.get("adlist_v2").replace("]}]", "]},{\"adItem\":" + ad("publish_sample") + ",\"cityIds\":[1]}]"));
        OnlineConfigAgent.getInstance().setConfigParams(params);
        next(MainScreenTest.reopen(), AgentMainActivity.class);
        assertEquals(2, updates.size());
        assertEquals(3, pager.getAdapter().getCount());
        // Clearing the session brings back the login screen. Its login_tv leads to
        // SetAppIpAddressActivity, which reports that the addresses came from the online
        // configuration.
        AgentPrefs.getInstance().clearAll();
        LoginActivity login = (LoginActivity) StartApp.launch();
        click(login, R.id.login_tv);
        assertEquals("地址来源：来自友盟", text(next(login, SetAppIpAddressActivity.class), R.id.tv_from));
    }

    @Test
    public void withoutOnlineParametersTheAppKeepsItsEnvironmentGuideLinksAndServicePhone() {
        // No parameters are set here, so login sends no update broadcast and every value must be
        // the app's own.
        AgentMainActivity main = loginAs("13800000002");
        idle();
        assertTrue(updates.isEmpty());
        assertEquals("stand-in 0", IpConfigStore.getInstance(main).loadIpConfig(0).comments);
        assertFalse(main.findViewById(R.id.activity_main_slideview).isShown());
        int[] panel = new int[2];
        int[] bar = new int[2];
        // Without the banner, the message panel's top must sit at or below the title bar's bottom.
        // Screen positions are compared so that any overlap is caught.
        main.getFragmentManager().findFragmentByTag("message_fragment").getView().getLocationOnScreen(panel);
        main.titleBar.getLocationOnScreen(bar);
        assertTrue(panel[1] >= bar[1] + main.titleBar.getHeight());
        click(main, R.id.common_titlebar_nomal_left_layout);
        assertEquals("未认证", status(main, R.id.agent_center_my_auth));
        // The service phone falls back to AppConfig.SERVICE_PHONE when there is no service_call
        // parameter.
        assertEquals("tel:" + AppConfig.SERVICE_PHONE, tap(main, R.id.agent_center_callservice).getDataString());
        Intent web = tap(main, R.id.agent_center_ability);
        assertEquals(AgentGuide.LINK_1, web.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(AgentGuide.TEXT_1, web.getStringExtra(WebViewActivity.KEY_TITLE));
    }

    /** Taps the banner picture on screen. */
    static Intent tapShownPicture(ViewPager pager) {
        // ViewPager children sit side by side and need not follow adapter order. The child whose
        // left edge equals the pager's scrollX is the one on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return MainScreenTest.started();
            }
        }
        throw new AssertionError("no picture shown");
    }

    String ad(String page) {
        // Each ad's image comes from the test server, its link is the server's /web/<page>.html
        // and its title is the page name. Tests check links and titles against these.
        return "{\"imageUrl\":\"" + server.baseUrl() + "/image/agent-1.png\",\"linkUrl\":\"" + server.baseUrl() + "/web/" + page
                + ".html\",\"title\":\"" + page + "\"}";
    }
}
