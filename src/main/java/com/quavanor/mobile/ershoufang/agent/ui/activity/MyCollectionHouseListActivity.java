/*
 * Shows the current agent's followed houses, reusing FddHouseActivity's list and paging with its
 * title's center and right views and its filter row hidden. loadHouses requests page pageNo at 20
 * per page for the stored agent id, and MyCollectionListCallback handles the reply.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

/**
 * 我的收藏房源列表
 * 
 */
public class MyCollectionHouseListActivity extends FddHouseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setCenterVisiable(View.GONE);
		titleBar.setRightViewVisiable(View.GONE);
		titleBar.setLeftTitle("我的关注");
		this.findViewById(R.id.fdd_house_select_ll).setVisibility(View.GONE);
	}

	@Override
	protected void loadHouses() {
		long currentAgentId = AgentPrefs.getInstance().getAgentId();
		AgentApi.getInstance().getCollectHouseList(currentAgentId,
				pageNo, 20, new MyCollectionListCallback(this));
	}

	
}
