/*
 * Shows the stored brokerage and splits it into a service cost and what the agent receives. A
 * percentage brokerage is priced on a fixed sample deal. refreshCommission runs on every resume
 * and every hidden-state change; with no brokerage it asks the host, which must be
 * MyCommissionActivity, to switch fragments. The modify link asks the same host to switch with
 * different flags, and the other links call the agent service or open guide pages.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCommissionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

/**
 * 我的佣金
 */
public class MyCommissionFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.my_commission_percent_des)
    TextView mMyCommissionPercentDes;
    @Bind(R.id.my_commission_service_cost_tv)
    TextView mMyCommissionServiceCostTv;
    @Bind(R.id.my_commission_receive_tv)
    TextView mMyCommissionReceiveTv;
    @Bind(R.id.my_commission_service_cost_des_ll)
    LinearLayout mMyCommissionServiceCostDesLl;
    @Bind(R.id.my_commission_modify)
    TextView mMyCommissionModify;
    @Bind(R.id.my_commission_total_tv)
    TextView mMyCommissionTotalTv;
    @Bind(R.id.my_commission_total_unit_tv)
    TextView mMyCommissionTotalUnitTv;
    @Bind(R.id.my_commission_call_agent_service)
    TextView mMyCommissionCallAgentService;
    @Bind(R.id.my_commission_detail_rule)
    TextView mMyCommissionDetailOrder;
    @Bind(R.id.my_commission_detail_howto_count)
    TextView mMyCommissionDetailHowtoCount;

    /**
     * Set by refreshCommission to true for a value containing "%" and to false otherwise.
     */
    private boolean percentMode = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and attaches the four click listeners once per created view;
        // onDestroyView unbinds them.
        View view = inflater.inflate(R.layout.frgment_my_commission, null);
        ButterKnife.bind(this, view);
        mMyCommissionModify.setOnClickListener(MyCommissionFragment.this);
        mMyCommissionCallAgentService.setOnClickListener(MyCommissionFragment.this);
        mMyCommissionDetailOrder.setOnClickListener(MyCommissionFragment.this);
        mMyCommissionDetailHowtoCount.setOnClickListener(MyCommissionFragment.this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCommission();
    }

    private void refreshCommission() {
        //刷新佣金数据
        AgentDetail agentDetail = AgentPrefs.getInstance().getAgentInfo();
        // Held either as a percentage such as "3%" or as a plain whole amount such as "5000".
        String percent = agentDetail.brokerage;
        // The empty case only asks the host to switch; the call-service text at the end of the
        // method is still set afterwards.
        if (TextUtils.isEmpty(percent)) {
            //佣金为空
            ((MyCommissionActivity) getActivity()).showFragment(false, false);
        } else {
            if (percent.contains("%")) {
                //百分比
                percentMode = true;
                mMyCommissionPercentDes.setVisibility(View.VISIBLE);
                mMyCommissionTotalTv.setText(percent);
                mMyCommissionTotalUnitTv.setVisibility(View.GONE);
                // A sample deal of 2,000,000, matching the "200万" written into the texts.
                int deal_price = 200 * 10000;
                int request_percent = 10;//请求运营的佣金百分比

                // The last character is dropped before parsing, so "3.5%" parses as 3.5. If the
                // remaining text is not a number, Float.valueOf throws, and nothing here catches
                // it. Trace for "3%": 3 * 2,000,000 * 0.01 = 60,000, and times 10/100 that gives a
                // cost of 6000.
                int cost = (int) (Float.valueOf(percent.substring(0, percent.length() - 1)) * deal_price * 0.01F * (request_percent / 100F));
                mMyCommissionServiceCostTv.setText("200万*" + percent + "*" + request_percent + "%=" + cost);

                float original = Float.valueOf(percent.substring(0, percent.length() - 1)) * deal_price * 0.01F;
                // The agent receives the full amount less the cost, truncated by the int cast: for
                // "3%", 60,000 - 6000 = 54,000.
                int receive = (int) (original - cost);
                mMyCommissionReceiveTv.setText("200万*" + percent + "-" + cost + "=" + receive);
            } else {
                //纯数字
                percentMode = false;
                mMyCommissionPercentDes.setVisibility(View.GONE);
                // Stays -1 when parsing fails. Example: "5000" gives a cost of 500 and a receive
                // of 4500. "abc" leaves the total text unchanged, gives a cost of 0 from
                // truncating -0.1, and shows the receive as -1元.
                int brokerage = -1;
                try {
                    brokerage = Integer.valueOf(percent);
                } catch (Exception e) {
                    //非数字时保持-1
                }
                // A zero or failed value leaves the total as it was previously shown.
                if (brokerage > 0) {
                    mMyCommissionTotalTv.setText(String.valueOf(brokerage));
                }
                mMyCommissionTotalUnitTv.setVisibility(View.VISIBLE);
                int request_percent = 10;//请求运营的佣金百分比
                int cost = (int) (brokerage * (request_percent / 100F));
                mMyCommissionServiceCostTv.setText(cost + "元");
                int receive = brokerage - cost;
                mMyCommissionReceiveTv.setText(receive + "元");
            }
        }
        // Runs in every branch, rendering an HTML-formatted string resource into the call link.
        mMyCommissionCallAgentService.setText(Html.fromHtml(getResources().getString(R.string.my_commission_des_call)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hide and show change the hidden state without resuming the fragment, so refreshing here
        // keeps the values current when the host shows it again.
        super.onHiddenChanged(hidden);
        refreshCommission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same host call as the empty-brokerage case, but with the second flag true.
            case R.id.my_commission_modify:
                ((MyCommissionActivity) getActivity()).showFragment(false, true);
                break;
            case R.id.my_commission_call_agent_service:
                // Passes the host activity to the shared call helper.
                AndroidUtils.callAgent(getActivity());
                break;

            case R.id.my_commission_detail_rule:
                //查看详细规则
                AgentGuide agentGuide = AppConfig.getWebViewUrl();
                // The rule page takes its URL and title from the guide's ability entries, with
                // KEY_HAVE_BOTTOM set to true.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_URL, agentGuide.getAbility());
                intent.putExtra(WebViewActivity.KEY_TITLE, agentGuide.getAbilityTitle());
                intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(intent);
                break;

            case R.id.my_commission_detail_howto_count:
                // Fetches the guide again for the pay-commission page, built the same way as the
                // rule page.
                AgentGuide agentGuide2 = AppConfig.getWebViewUrl();
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra(WebViewActivity.KEY_URL, agentGuide2.getPayCommission());
                intent2.putExtra(WebViewActivity.KEY_TITLE, agentGuide2.getPaycommissionTitle());
                intent2.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(intent2);
                break;
        }
    }
}
