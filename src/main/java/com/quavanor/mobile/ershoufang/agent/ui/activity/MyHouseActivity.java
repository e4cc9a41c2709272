/*
 * Lists the current agent's own houses with pull-to-refresh and load-more, 20 per page, under a
 * clickable header row. Refresh callbacks, reloadHouses and qualifying activity results all call
 * loadHouses, which sends the selected city, page size and pageNo through AgentApi;
 * MyHouseListCallback receives each page. The right title icon opens publishing only when a
 * brokerage is set, otherwise a tips dialog linking to commission setup appears, and tapping a row
 * opens its detail.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.MyHouseListAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommissionTipsDialog.CommissionTipsBuilder;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的房源Activity
 */
public class MyHouseActivity extends TitleBarActivity implements 
        View.OnClickListener, AdapterView.OnItemClickListener,RefreshLayout.OnRefreshListener {


    @Bind(R.id.listview)
   ListView listview;
	  @Bind(R.id.fdd_house_refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.ll_no_data)
    LinearLayout lNoData;
    @Bind(R.id.im_add_new_house)
    ImageView addNewHouse;
    
    

    MyHouseListAdapter houseAdapter;

    /**
     * Only ever reset to 1 here; onLoadMore sends the current value unchanged.
     */
    int pageNo = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRefreshLayout.setRefreshLayoutEnable(true);
        mRefreshLayout.setLoadingMoreEnable(true);
        mRefreshLayout.setContentDragEnable(true);
        mRefreshLayout.setOnRefreshListListener(this);
        mRefreshLayout.setLoadingComplete(false);

        listview.setOnItemClickListener(this);
        houseAdapter = new MyHouseListAdapter(this);
        LinearLayout footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.myhouse_list_header,
        		null);
        footer.setOnClickListener(new MaintenanceDetailClickListener(this));
        // The header takes list position 0, which is why onItemClick subtracts one.
        listview.addHeaderView(footer);
        listview.setAdapter(houseAdapter);
        mRefreshLayout.autoRefresh();
        addNewHouse.setOnClickListener(new PublicHouseClickListener(this));
    }
    
    @Override
    public void bindTitleViews() {
    	super.bindTitleViews();
    	setLeftText("我的房源");
    	setRightIcon(R.mipmap.ic_addhouse);
    }

    @Override
	protected void onRightClick(View rightView) {
		super.onRightClick(rightView);
		// Same brokerage rule as the commission screen: an empty or null value means commission is
		// not set.
		boolean haveCmssionSetting = !TextUtils.isEmpty(AgentPrefs.getInstance().getAgentInfo().brokerage);//是否已设置佣金
		if (haveCmssionSetting) {
            Intent intent = new Intent();
            intent.setClass(MyHouseActivity.this, PublishHouseBasicActivity.class);
            startActivity(intent);
            // finish removes this list from the stack once publishing starts.
            finish();
		} else {
			CommissionTipsBuilder builder = new CommissionTipsBuilder(MyHouseActivity.this);
			builder.setMessage("为了您的权益\n发布房源前，请先设置您的佣金");
			builder.setPositiveButton("设置佣金", new CommissionRedirectDialogListener(MyHouseActivity.this));
			builder.create().show();
		}
	}
	
	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	      AnalyticsEvents.trackEvent("event_id_myhouse_house_detail");

	      Intent intent = new Intent(this, MyHouseDetailActivity.class);
	      // Positions are shifted by the header: tapping the first house gives i = 1 and reads
	      // record 0.
	      intent.putExtra("myhouseid", houseAdapter.getRecord(i - 1).houseId);
	      startActivity(intent);
	  }
	
    @Override
    public boolean onLoadMore() {
    	loadHouses();
    	return true;
    }
    
    @Override
    public boolean onRefresh() {
    	// Returning to page 1 before loading makes a refresh start the list again rather than
    	// continue paging.
    	pageNo = 1;
    	loadHouses();
    	return true;
    }
    
    private void loadHouses() {
        int currentAgentId = AgentPrefs.getInstance().getAgentId();
        JSONObject params = new JSONObject();
        try {
            params.put("cityId", AgentPrefs.getInstance().getSelectedCityId());
            params.put("pageSize", 20);
            params.put("pageNo",pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AgentApi.getInstance().getMyHouseList(currentAgentId,params,
                new MyHouseListCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for these two request codes, with RESULT_OK, non-null data and is_changed
        // true, trigger a reload from page 1.
        if ((requestCode == 10001) ||
                (requestCode == 10002)) {
            if (RESULT_OK == resultCode && data != null) {
                if (data.getBooleanExtra("is_changed", false)) {
                    pageNo = 1;
                    loadHouses();
                }
            }
        }
    }

    /**
     * Same reload as onRefresh but without a return value, for code holding a reference to this
     * activity.
     */
    public void reloadHouses() {
    	pageNo = 1;
		loadHouses();
    }
}
