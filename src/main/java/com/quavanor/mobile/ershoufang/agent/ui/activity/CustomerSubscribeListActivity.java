/*
 * Shows the agent's customer reception records in a pull-to-refresh list. onCreate binds the
 * views, configures RefreshLayout with this activity as its listener and calls autoRefresh.
 * onRefresh resets pageNo to 1, while onLoadMore keeps the current page. Both call loadSubscribes,
 * which asks AgentApi for 20 records of the stored agent at that page and hands the reply to
 * CustomerSubscribeCallback.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CustomerSubscribeAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.NoDataVie;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.util.ArrayList;
import java.util.List;

public class CustomerSubscribeListActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{

    @Bind(R.id.customer_subscribe_list_view) ListView mSubscribeListView;
    @Bind(R.id.customer_subscribe_refreshlayout) RefreshLayout mRefreshLayout;
    @Bind(R.id.no_data_view) NoDataVie mNoDataView;

    CustomerSubscribeAdapter subscribeAdapter;
    int pageNo = 1;
    private List<ReceptionRecord> subscribes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_subscribe);
        ButterKnife.bind(this);

        titleBar.setLeftTitle("接待客户");

        // Pull-down refresh, content dragging and loading more are all switched on before
        // autoRefresh starts the first load.
        mRefreshLayout.setLoadingComplete(false);
        mRefreshLayout.reset();
        mRefreshLayout.setRefreshLayoutEnable(true);
        mRefreshLayout.setContentDragEnable(true);
        mRefreshLayout.setLoadingMoreEnable(true);
        mRefreshLayout.setOnRefreshListListener(this);
        mRefreshLayout.autoRefresh();
    }

    /**
     * The handler is built with a reference to this activity.
     */
    Handler handler = new CustomerSubscribeHandler(this);
    @Override
    public boolean onLoadMore() {
        loadSubscribes();
        return true;
    }

    @Override
    public boolean onRefresh() {
        // Restarting at page 1 makes a pull-down reload from the top. pageNo is not advanced
        // anywhere in this class.
        pageNo = 1;
        loadSubscribes();
        return true;
    }

    private void loadSubscribes(){
        long agentId = AgentPrefs.getInstance().getAgentId();
        // Page size is fixed at 20 records per request.
        AgentApi.getInstance().getCustomerSubscribe(new CustomerSubscribeCallback(this),agentId,pageNo,20);
    }

    /**
     * Requests records between the two given times for the same agent id; the reply goes to
     * SubscribeCallCallback.
     */
    void loadSubscribesBetween(long beginData,long endData){
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().requestCall(new SubscribeCallCallback(this),agentId,beginData,endData);
    }

}
