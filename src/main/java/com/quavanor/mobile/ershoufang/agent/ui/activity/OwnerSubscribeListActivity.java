/*
 * Lists owner appointments in a ListView inside a pull-to-refresh layout that also supports
 * load-more. onCreate sets the layout, binds the views, sets the title, configures the refresh
 * layout with this activity as its listener and then calls autoRefresh. Each request goes through
 * AgentApi with the agent id read from AgentPrefs and a callback object given this activity.
 * onRefresh resets mPageIndex to 1 before loading, while onLoadMore requests whatever page
 * mPageIndex currently holds; loadSubscribeDetail sends a call request for one company and house.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.SubscribeAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.NoDataVie;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnerSubscribeListActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{

    @Bind(R.id.owner_subscribe_list_view)
    ListView mSubscribeListView;
    @Bind(R.id.owner_subscribe_refreshlayout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.no_data_view)
    NoDataVie mNoDataView;
    private List<SubscribeInfo> mOwnerList = new ArrayList<>();
    SubscribeAdapter mAdapter;
    List<SubscribeInfo> mSubscribeList;
    public static final String EXTRA_SUBSCRIBE_TYPE = "extra_subscribe_type";
    public static final int TYPE_SUBSCRIBE_A = 1;
    public static final int TYPE_SUBSCRIBE_B = 2;
    Handler mHandler = new SubscribeItemHandler(this);
    /**
     * Pages are numbered from 1, the value that onRefresh restores.
     */
    int mPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_subscribe);
        // Views must be bound before initRefreshLayout, which uses mRefreshLayout.
        ButterKnife.bind(this);
        titleBar.setLeftTitle("约看业主");
        initRefreshLayout();
    }

    private void initRefreshLayout(){
        // The layout is reset and its flags are set before the listener is attached and
        // autoRefresh is called, so the first load starts from a clean state.
        mRefreshLayout.reset();
        mRefreshLayout.setRefreshLayoutEnable(true);
        mRefreshLayout.setContentDragEnable(true);
        mRefreshLayout.setLoadingComplete(false);
        mRefreshLayout.setLoadingMoreEnable(true);
        mRefreshLayout.setOnRefreshListListener(this);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean onRefresh() {
        // A refresh always starts again from the first page, whatever page load-more had reached.
        mPageIndex = 1;
        loadOwnerList();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        // mPageIndex is not changed here, so this requests the page index as it currently stands.
        loadOwnerList();
        return true;
    }


    private void loadOwnerList(){
        long  agentId = AgentPrefs.getInstance().getAgentId();
        // 每页 20 条
        AgentApi.getInstance().getOwnerSubscribe(new OwnerSubscribeListCallback(this), agentId, mPageIndex, 20);

    }

    /**
     * Uses the same agent id source as loadOwnerList and passes the company and house ids through
     * to AgentApi.requestCall.
     */
    void loadSubscribeDetail(long companyId, long houseId){
        long  agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().requestCall(new CallRequestCallback(this), agentId, companyId,houseId);
    }
}
