/*
 * Handles a page of the house list for FddHouseActivity. onSuccess pulls the houseList array out
 * of the JSON response with Gson. For the first page it shows either the list or an empty-state
 * view, then replaces or appends the adapter data. It advances pageNo after a non-empty page and
 * passes CommonUtils.isLastPage of the parsed list to setLoadingComplete. onError shows a
 * no-network state on the first page, and onFinish stops both refresh indicators and notifies the
 * adapter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class HouseListCallback implements DataCallback<String> {
	
	final FddHouseActivity activity;
	
	HouseListCallback(FddHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result, String msg, String page) {
		List<HouseSummary> houseList = null;
		try {
			// optString gives an empty string when the key is absent, and Gson returns null for
			// empty input, which the checks below treat as no data. Only JSONException is caught
			// here.
			String listJsonStr = new JSONObject(result).optString("houseList");
			houseList = new Gson().fromJson(
                    listJsonStr,
					new HouseListTypeToken(this).getType());
            
		} catch (JSONException e) {
			e.printStackTrace();
			houseList = null;
		}
		// The empty state applies only to the first page, so an empty later page leaves the rows
		// already shown visible.
		if ( (houseList == null || houseList.size() == 0) && activity.pageNo == 1) {
			activity.mNoDataView.setVisibility(View.VISIBLE);
			activity.mListView.setVisibility(View.GONE);
			// The loading flag picks the message: true shows the search-no-result icon and text,
			// false the generic 暂无数据.
			if (activity.loading) {
                activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_search_no_data));
                activity.mNoDataView.setNoDataTitle("咦？没有结果…换个小区名搜索看看~");
            }else {
                activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_data_nomal));
                activity.mNoDataView.setNoDataTitle("暂无数据");
            }
		} else {
			if (activity.pageNo == 1) {
				activity.mNoDataView.setVisibility(View.GONE);
				activity.mListView.setVisibility(View.VISIBLE);
				
			}
		}
		// pageNo advances only after a non-empty page, so an empty result keeps the same page
		// number. Example: page 1 with 20 houses replaces the adapter data and sets pageNo to 2,
		// and the next success appends.
		if (houseList != null && houseList.size() > 0) {
			if (activity.pageNo == 1) {
				activity.houseAdapter.setHouses(houseList);
			} else {
				activity.houseAdapter.addHouses(houseList);
			}
			activity.pageNo++;
		}else if(activity.pageNo == 1){
			// An empty or unparsable first page also clears rows left over from the previous load.
			activity.houseAdapter.clearHouses();
		}
		
		// isLastPage receives the parsed list as is, including null.
		activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(houseList));
	}

	@Override
	public boolean onFailure(String result, String msg, String page) {
		activity.mRefreshLayout.setLoadingComplete(false);
		return false;
	}

	@Override
	public boolean onError(com.android.volley.VolleyError error) {
		activity.mRefreshLayout.setLoadingComplete(false);
		// Only a NoConnectionError on the first page swaps in the offline empty state. Other
		// errors, and errors on later pages, keep what is shown.
		if (error instanceof com.android.volley.NoConnectionError) {
			if (activity.pageNo == 1) {
				// The null check lets this run even before the adapter exists.
				if(activity.houseAdapter != null) {
					activity.houseAdapter.clearHouses();
				}
				activity.mNoDataView.setVisibility(View.VISIBLE);
				activity.mListView.setVisibility(View.GONE);
				activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_net));
				activity.mNoDataView.setNoDataTitle("哎呦~断网了");
			}
			return false;
		}
		return false;
	}

	@Override
	public void onFinish(boolean timeout) {
		// Both the pull-to-refresh and the load-more indicator are stopped whichever one started
		// the request. The adapter is notified here rather than in onSuccess.
		activity.mRefreshLayout.stopRefreshing();
		activity.mRefreshLayout.stopLoading();
		if(activity.houseAdapter != null) {
			activity.houseAdapter.notifyDataSetChanged();
		}
	}
}
