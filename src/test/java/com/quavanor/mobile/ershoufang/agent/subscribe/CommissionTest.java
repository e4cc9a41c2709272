/*
 * Logs in as an agent through AppTestBase, opens the my-commission screen from the agent-centre
 * menu, and checks how a commission is shown, edited and saved, and how publishing is blocked
 * until one exists. Agent 1 starts with a 2% commission and agent 3 with none. Saving takes two
 * steps in a fixed order. First, confirm taps 设置 and waits for the agent-info broadcast before
 * taking the dialog. Then save taps 确认方案 and waits for the success toast. After a save, the test
 * checks that the PUT sent to the server, the server store, AgentPrefs and the screen all agree.
 */
package com.quavanor.mobile.ershoufang.agent.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCommissionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseBasicActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.StandInServer;

/** My commission, set as an amount or a percentage, and the publish gates that ask for it. */
public class CommissionTest extends AppTestBase {

    @Test
    public void commissionShowsWorkedExampleRulePagesAndService() {
        // The webview_url online-config value is a JSON object of page URLs and titles that point
        // at the server. It is set before the screen opens, and the later asserts check that the
        // rule and how-to links use exactly these URLs and titles.
        OnlineConfigAgent.getInstance().setConfigParams(Collections.singletonMap("webview_url", "{\"ability\":\""
                + server.baseUrl() + "/web/ability.html\",\"ability_title\":\"经纪人能力说明\",\"pay_commission\":\""
                + server.baseUrl() + "/web/pay_commission.html\",\"paycommission_title\":\"如何计算佣金\"}"));
        MyCommissionActivity commission = myCommission(loginAs("13800000001"));
        // With a percent commission the total reads "2%", the percent note is visible and the 元
        // unit view is hidden; an amount commission shows the unit instead.
        assertEquals("2%", text(commission, R.id.my_commission_total_tv));
        assertEquals(View.VISIBLE, commission.findViewById(R.id.my_commission_percent_des).getVisibility());
        assertEquals(View.GONE, commission.findViewById(R.id.my_commission_total_unit_tv).getVisibility());
        // Worked on the fixed 200万 sale: 2,000,000 × 2% = 40,000, and 10% of that (4,000) is the
        // service cost, which leaves 40,000 − 4,000 = 36,000 for the agent.
        assertEquals("200万*2%*10%=4000", text(commission, R.id.my_commission_service_cost_tv));
        assertEquals("200万*2%-4000=36000", text(commission, R.id.my_commission_receive_tv));
        click(commission, R.id.my_commission_detail_rule);
        WebViewActivity rule = next(commission, WebViewActivity.class);
        assertEquals("经纪人能力说明", text(rule, R.id.common_titlebar_nomal_left_text_view));
        assertEquals(server.baseUrl() + "/web/ability.html", rule.getIntent().getStringExtra(WebViewActivity.KEY_URL));
        // Each link tap starts its own WebViewActivity, so the rule page and the how-to page are
        // checked separately.
        click(commission, R.id.my_commission_detail_howto_count);
        WebViewActivity howTo = next(commission, WebViewActivity.class);
        assertEquals("如何计算佣金", text(howTo, R.id.common_titlebar_nomal_left_text_view));
        assertEquals(server.baseUrl() + "/web/pay_commission.html", howTo.getIntent().getStringExtra(WebViewActivity.KEY_URL));
        // The service link only starts an ACTION_DIAL intent for tel: plus SERVICE_PHONE, so
        // nothing is actually called.
        click(commission, R.id.my_commission_call_agent_service);
        Intent dial = shadowOf(commission).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppConfig.SERVICE_PHONE, dial.getDataString());
    }

    @Test
    public void changeCommissionToAnAmount() {
        MyCommissionActivity commission = myCommission(loginAs("13800000001"));
        click(commission, R.id.my_commission_modify);
        // Edit mode fills in the current value without its unit ("2" next to a "%" label).
        // Switching to amount clears the field and changes the label to 元, so the old percent is
        // not carried over.
        assertEquals("2", text(commission, R.id.my_commission_value_et));
        assertEquals("%", text(commission, R.id.my_commission_value_right));
        click(commission, R.id.my_commission_money_option);
        assertEquals("", text(commission, R.id.my_commission_value_et));
        assertEquals("元", text(commission, R.id.my_commission_value_right));
        type(commission, R.id.my_commission_value_et, "5000");
        Dialog confirm = confirm(commission);
        // An amount is split with the same 10%: 5000 × 10% = 500 for the service, and 5000 − 500 =
        // 4500 is kept.
        assertEquals("5000元", text(confirm, R.id.my_commission_set_confirm_totalcommission_tv));
        assertEquals("500元", text(confirm, R.id.my_commission_set_confirm_service_commission));
        assertEquals("4500元", text(confirm, R.id.my_commission_set_confirm_my_commission));
        save(commission, confirm);
        // The save is a PUT whose path ends in the infoType 2. Its body carries agentId 1,
        // infoType 2 and the brokerage as the string "5000". An amount is stored without a unit,
        // while a percent keeps its "%", as the gate test shows.
        StandInServer.Request put = lastRequest("PUT", "/agent/1/gold/agent_info/2");
        assertEquals(1, put.body.get("agentId").getAsInt());
        assertEquals(2, put.body.get("infoType").getAsInt());
        assertEquals("5000", put.body.get("brokerage").getAsString());
        assertEquals("5000", server.store().agent(1).brokerage);
        assertEquals("5000", AgentPrefs.getInstance().getAgentInfo().brokerage);
        // In amount mode the total shows the bare number, and the separate 元 unit view becomes
        // visible.
        assertEquals("5000", text(commission, R.id.my_commission_total_tv));
        assertEquals(View.VISIBLE, commission.findViewById(R.id.my_commission_total_unit_tv).getVisibility());
        assertEquals("500元", text(commission, R.id.my_commission_service_cost_tv));
        assertEquals("4500元", text(commission, R.id.my_commission_receive_tv));
    }

    @Test
    public void watcherCorrectsTheInputInBothModes() {
        // Agent 3 has no commission, so the field starts empty and tapping 设置 only shows a toast.
        MyCommissionActivity commission = myCommission(loginAs("13800000003"));
        click(commission, R.id.my_commission_setting_btn);
        assertEquals("请输入佣金", lastToast());
        click(commission, R.id.my_commission_money_option);
        // Each call types the whole text and checks what the watcher leaves and which toast it
        // shows. Amount mode allows no leading zero, digits only and at most six digits (1234567 →
        // 123456).
        typed(commission, "0", "", "第一位数字不能为0");
        typed(commission, "12.", "12", "只能输入整数");
        typed(commission, "1234567", "123456", "不能超过6位数");
        // Percent mode requires a digit first, allows one point and one decimal place (3.25 →
        // 3.2), needs a point after a leading zero (00 → 0), and cuts 1005 back to 100 with the
        // under-100% toast.
        click(commission, R.id.my_commission_percent_option);
        typed(commission, ".", "", "请输入正确的格式，第一位必须是数字");
        typed(commission, "1.2.", "1.2", "请输入正确的小数格式");
        typed(commission, "3.25", "3.2", "最多输入一位小数");
        typed(commission, "00", "0", "请输入小数点");
        typed(commission, "1005", "100", "请设置小于100%的比例");
    }

    @Test
    public void publishGatesAskForACommissionUntilOneIsSet() {
        // Agent 3 has no commission, so the add-house tile shows the ask dialog instead of the
        // publish screen. Confirming it opens the commission screen in edit mode, where the 设置
        // button is shown.
        AgentMainActivity main = loginAs("13800000003");
        click(main, R.id.main_house_add_iv);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("为了您的权益\n发布房源前，请先设置您的佣金", text(ask, R.id.message));
        ask.findViewById(R.id.positiveButton).performClick();
        idle();
        MyCommissionActivity fromTile = next(main, MyCommissionActivity.class);
        assertTrue(fromTile.findViewById(R.id.my_commission_setting_btn).isShown());
        // My houses puts the same gate on its title-bar button. Confirming there finishes
        // MyHouseActivity as the commission screen opens.
        click(main, R.id.main_my_house_ll);
        MyHouseActivity myHouses = next(main, MyHouseActivity.class);
        click(myHouses, R.id.ll_title_right_container);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        assertTrue(myHouses.isFinishing());
        MyCommissionActivity commission = next(myHouses, MyCommissionActivity.class);
        click(commission, R.id.my_commission_percent_option);
        // The 2.5% is stored with its sign. The service cost works out as 2,000,000 × 2.5% =
        // 50,000, and 10% of that is 5,000.
        type(commission, R.id.my_commission_value_et, "2.5");
        Dialog confirm = confirm(commission);
        assertEquals("2.5%", text(confirm, R.id.my_commission_set_confirm_totalcommission_tv));
        save(commission, confirm);
        assertEquals("2.5%", server.store().agent(3).brokerage);
        assertEquals("200万*2.5%*10%=5000", text(commission, R.id.my_commission_service_cost_tv));
        // With a commission saved, both gates pass: the tile goes straight to
        // PublishHouseBasicActivity, and my houses opens it while finishing itself.
        click(main, R.id.main_house_add_iv);
        next(main, PublishHouseBasicActivity.class);
        click(main, R.id.main_my_house_ll);
        myHouses = next(main, MyHouseActivity.class);
        click(myHouses, R.id.ll_title_right_container);
        next(myHouses, PublishHouseBasicActivity.class);
        assertTrue(myHouses.isFinishing());
    }

    // ---- helpers ----

    /** The agent centre menu (title bar's left button), then its "my commission" item. */
    private static MyCommissionActivity myCommission(AgentMainActivity main) {
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.agent_center_my_commission);
        return next(main, MyCommissionActivity.class);
    }

    /** "设置" opens the confirm dialog; the same tap reloads the agent info, awaited here. */
    private static Dialog confirm(MyCommissionActivity commission) {
        // A one-element array lets the anonymous receiver set a flag that the waitFor lambda
        // reads. The receiver is registered before the click, so the ACTION_GET_AGENT_INFO
        // broadcast raised by that same tap cannot be missed.
        boolean[] refreshed = new boolean[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter(AndroidUtils.ACTION_GET_AGENT_INFO));
        click(commission, R.id.my_commission_setting_btn);
        waitFor("agent info refreshed", () -> refreshed[0]);
        // The latest dialog is read only after the refresh broadcast has arrived.
        return ShadowDialog.getLatestDialog();
    }

    /** "确认方案", then the commission view once saved. */
    private static void save(MyCommissionActivity commission, Dialog confirm) {
        // common_btn_right is the 确认方案 button. The save counts as done once 设置佣金成功 is the latest
        // toast; after that the dialog must be closed and the modify button shown, meaning the
        // screen is back in view mode.
        confirm.findViewById(R.id.common_btn_right).performClick();
        waitFor("saved", () -> "设置佣金成功".equals(lastToast()));
        assertTrue(!confirm.isShowing());
        assertTrue(commission.findViewById(R.id.my_commission_modify).isShown());
    }

    /**
     * Replaces the field's text, then checks what the watcher left in it and that the latest toast
     * is the one this input raised.
     */
    private static void typed(Activity commission, String typed, String left, String toast) {
        type(commission, R.id.my_commission_value_et, typed);
        assertEquals(left, text(commission, R.id.my_commission_value_et));
        assertEquals(toast, lastToast());
    }

    private static String text(Dialog dialog, int id) {
        // The view is cast to TextView, so an id missing from the dialog ends in a
        // NullPointerException and a view that is not a TextView ends in a ClassCastException.
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

}
