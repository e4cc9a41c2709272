/*
 * Shows the agent's notifications in a list inside a pull-to-refresh layout that also supports
 * loading more. A refresh resets pageIndex to 1 before loading, while loading more requests the
 * current pageIndex. Both go through loadMessages, which asks AgentApi for 20 messages for the
 * stored agent and hands the result to MessageListCallback.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.MessageListAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

/**
 * @Description: 通知中心
 */
public class MyMessageActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @Bind(R.id.fdd_house_refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    MessageListAdapter adapter;

    /**
     * Page number sent with each request; onRefresh sets it back to 1, and onLoadMore reuses
     * whatever value it holds.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(false);
        setContentView(R.layout.activity_my_message);
        // Binding follows setContentView so the list and refresh views exist before listeners and
        // the adapter are set on them.
        ButterKnife.bind(this);
        listview.setOnItemClickListener(new MessageItemClickListener(this));
        titleBar.setLeftTitle("通知中心");

        mRefreshLayout.setRefreshLayoutEnable(true);
        mRefreshLayout.setLoadingMoreEnable(true);
        mRefreshLayout.setContentDragEnable(true);
        mRefreshLayout.setOnRefreshListListener(MyMessageActivity.this);
        mRefreshLayout.setLoadingComplete(false); //是否全部加载完毕

        adapter = new MessageListAdapter(this);
        listview.setAdapter(adapter);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean onLoadMore() {
        loadMessages();
        return true;
    }

    @Override
    public boolean onRefresh() {
        // to refresh
        pageIndex = 1;
        loadMessages();
        return true;
    }

    /**
     * 获取消息列表
     */
    private void loadMessages() {
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().getMyMessage(agentId,pageIndex,20,new MessageListCallback(this));
    }


}
