/*
 * Drives the web page screen from start to end. A config value points the ability page at the test
 * server, and the screen is opened from the main screen. The test checks that the title bar moves
 * from the configured title to the page's own title. It then follows a link, walks back and
 * forward, reloads and stops, dials customer service, and backs out. The helpers read the
 * title-bar text, report which bottom buttons show their enabled drawable, and count how often the
 * server served a page.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import static com.quavanor.mobile.ershoufang.agent.main.MainScreenTest.started;
import static com.quavanor.mobile.ershoufang.agent.main.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Collections;

/** The web page screen. */
@Config(shadows = WebEngine.class)
public class WebViewTest extends AppTestBase {

    @Test
    public void pageLoadsWithItsTitleThenThePageTitleAndWalksItsHistory() {
        // The config JSON holds the page address without a scheme. It also holds the title to show
        // before any page arrives.
        OnlineConfigAgent.getInstance().setConfigParams(Collections.singletonMap("webview_url",
                "{\"ability\":\"127.0.0.1:" + server.port() + "/web/ability.html\",\"ability_title\":\"权益与义务\"}"));
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.agent_center_ability);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, started()).create();
        WebViewActivity web = controller.get();
        // Only create has run at this point, so the title still comes from the config.
        assertEquals("权益与义务", title(web));
        controller.start().resume().visible();
        // Idling runs the load that was posted when the screen loaded its URL. After this, the
        // page title and the first history entry exist.
        idle();
        WebEngine engine = Shadow.extract(web.webView);
        assertEquals(server.baseUrl() + "/web/ability.html", web.webView.getUrl());
        assertEquals("经纪人能力说明", title(web));
        assertTrue(web.findViewById(R.id.ll_webview_bt).isShown());
        // With a single history entry, neither back nor forward shows as enabled.
        assertEquals("[false, false]", enabled(web));
        engine.tapLink();
        idle();
        assertEquals("合作规则", title(web));
        assertEquals("[true, false]", enabled(web));
        click(web, R.id.ib_back);
        assertEquals("经纪人能力说明", title(web));
        assertEquals("[false, true]", enabled(web));
        click(web, R.id.ib_forward);
        assertEquals("合作规则", title(web));
        long loads = pageLoads("cooperation");
        click(web, R.id.ib_reload);
        assertEquals(loads + 1, pageLoads("cooperation"));
        // performClick without idling leaves the reload task posted. ib_stop then cancels that
        // task, so the server count stays at loads + 1.
        web.findViewById(R.id.ib_reload).performClick();
        click(web, R.id.ib_stop);
        assertEquals(loads + 1, pageLoads("cooperation"));
        assertEquals("联系经服", text(web, R.id.common_titlebar_nomal_right_text_view));
        Intent call = tap(web, R.id.common_titlebar_nomal_right_layout);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + AppConfig.SERVICE_PHONE, call.getDataString());
        // The title bar's left button first goes back in the history. It finishes the screen only
        // once there is no history left.
        click(web, R.id.common_titlebar_nomal_left_layout);
        assertEquals("经纪人能力说明", title(web));
        assertFalse(web.isFinishing());
        click(web, R.id.common_titlebar_nomal_left_layout);
        assertTrue(web.isFinishing());
    }

    static String title(WebViewActivity web) {
        return text(web, R.id.common_titlebar_nomal_left_text_view);
    }

    /** Whether the bottom back and forward buttons show as enabled. */
    static String enabled(WebViewActivity web) {
        // Each button counts as enabled only when its background was created from the matching
        // enabled drawable.
        return "[" + (resource(web, R.id.ib_back) == R.drawable.bt_webview_back) + ", "
                + (resource(web, R.id.ib_forward) == R.drawable.bt_webview_forward) + "]";
    }

    static int resource(WebViewActivity web, int id) {
        return shadowOf(web.findViewById(id).getBackground()).getCreatedFromResId();
    }

    long pageLoads(String name) {
        return server.requests().stream().filter(r -> r.path.equals("/web/" + name + ".html")).count();
    }
}
