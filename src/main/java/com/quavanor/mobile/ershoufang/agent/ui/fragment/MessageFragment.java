/*
 * Shows the agent's greeting, store name and a top prompt, and opens other screens from taps. The
 * prompt's text and visibility depend on verification, role and whether a brokerage is stored.
 * onCreateView binds the views and registers a local broadcast receiver for
 * "action_get_agent_info"; onDestroyView unbinds them and unregisters it, so the two stay paired
 * per view. onResume rereads AgentPrefs through refreshAgentInfo and sets the click listeners, and
 * onClick picks a destination with the same verification test that chose the prompt text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCommissionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

public class MessageFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.message_top_action_tv)
    TextView mMessageTopActionTv;
    @Bind(R.id.frgment_message_root)
    LinearLayout mFrgmentMessageRoot;
    @Bind(R.id.message_hello)
    TextView mMessageHello;
    @Bind(R.id.message_agent_info)
    TextView mMessageAgentInfo;
    @Bind(R.id.message_top_dashgap_line)
    ImageView mMessageTopDashgapLine;
    @Bind(R.id.message_detail_tv)
    TextView mMessageDetailTv;

    /**
     * Built with the fragment itself when the fragment is constructed, so one receiver instance is
     * reused each time the view is recreated.
     */
    private BroadcastReceiver agentInfoReceiver = new MessageRefreshReceiver(this);
    private IntentFilter agentInfoFilter;
    private LocalBroadcastManager broadcastManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_message, null);
        ButterKnife.bind(this, view);

        agentInfoFilter = new IntentFilter();
        agentInfoFilter.addAction("action_get_agent_info");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Registered once per created view; onDestroyView unregisters it, so a recreated view
        // registers again without leaving a second live registration.
        broadcastManager.registerReceiver(agentInfoReceiver, agentInfoFilter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAgentInfo();
        // Listeners are set on each resume; setOnClickListener replaces any earlier listener, so
        // repeated resumes do not stack them.
        mMessageTopActionTv.setOnClickListener(MessageFragment.this);
        mFrgmentMessageRoot.setOnClickListener(MessageFragment.this);
        mMessageDetailTv.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true, consuming every touch event it receives.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        broadcastManager.unregisterReceiver(agentInfoReceiver);
    }

    /**
     * 刷新Agent提示信息
     */
    final void refreshAgentInfo() {
        // Only the verified special-role branch changes visibility, greeting and store name; the
        // other branch changes just the prompt text and leaves the rest as last set. Example: a
        // stored brokerage of "3%" hides the prompt and the dash line, while an empty brokerage
        // shows both.
        if (AndroidUtils.isVerified() && AndroidUtils.isSpecialRole()) {
            //已经认证通过并且是特殊角色,弹出设置佣金栏目
            mMessageTopActionTv.setText("开单前请先设置佣金");
            if (!TextUtils.isEmpty(AgentPrefs.getInstance().getAgentInfo().brokerage)) {
                //已经设置过佣金
                mMessageTopActionTv.setVisibility(View.GONE);
                mMessageTopDashgapLine.setVisibility(View.GONE);
            } else {
                //没有设置佣金
                mMessageTopActionTv.setVisibility(View.VISIBLE);
                mMessageTopDashgapLine.setVisibility(View.VISIBLE);
            }
            if (AndroidUtils.isVerified()) {
                final AgentDetail agentDetail = AgentPrefs.getInstance().getAgentInfo();
                // An empty name or store name leaves the earlier text in place rather than
                // clearing it.
                if (!TextUtils.isEmpty(agentDetail.agentName)) {
                    mMessageHello.setText(agentDetail.agentName + ",欢迎您");
                }
                if (!TextUtils.isEmpty(agentDetail.menDianName)) {
                    String str = "";
                    str += agentDetail.menDianName;
                    mMessageAgentInfo.setText(str);
                }
            }
        } else {
            //tips 我要认证申请合作
            mMessageTopActionTv.setText("我要认证申请合作");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_top_action_tv:
                // Uses the same test as refreshAgentInfo, so the prompt opens the screen its text
                // describes: commission settings, or identity verification.
                if (AndroidUtils.isVerified() && AndroidUtils.isSpecialRole()) {
                    //已经认证通过并且是特殊角色,弹出设置佣金栏目
                    AgentMainActivity mainActivity = (AgentMainActivity) getActivity();
                    startActivity(new Intent(mainActivity, MyCommissionActivity.class));
                } else {
                    //tips 我要认证申请合作，跳转至实名认证页面
                    startActivity(new Intent(getActivity(), MyInfoAuthActivity.class));
                }
                break;
            // Setting a listener on the root makes it clickable, so it absorbs taps that reach it;
            // this case does nothing further.
            case R.id.frgment_message_root:

                break;
            case R.id.message_detail_tv:
                //查看详情
                AgentGuide agentGuide = AppConfig.getWebViewUrl();
                // The page URL and title come from the guide returned by AppConfig, and
                // KEY_HAVE_BOTTOM is passed as true.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_URL, agentGuide.getTotaldetail());
                intent.putExtra(WebViewActivity.KEY_TITLE, agentGuide.getTotaldetailTitle());
                intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(intent);
                break;
        }

    }
}
