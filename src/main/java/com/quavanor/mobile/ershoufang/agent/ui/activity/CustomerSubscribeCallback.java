/*
 * Handles the result of each page request for the customer viewing list by updating the activity's
 * shared state: pageNo, the adapter, the empty-state view and the refresh layout. onSuccess
 * chooses between the empty view and the list, then fills or extends the adapter and advances
 * pageNo. onFailure and onError end the loading state. onFinish stops both indicators and redraws
 * the adapter. pageNo must be 1 before a fresh load so that the first page rebuilds the list
 * instead of appending to it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CustomerSubscribeAdapter;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

import java.util.List;

/**
 * 获取数据完成后调用的回调函数
 */
 class CustomerSubscribeCallback implements DataCallback<List<ReceptionRecord>> {

	final CustomerSubscribeListActivity activity;
	
	CustomerSubscribeCallback(CustomerSubscribeListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(List<ReceptionRecord> data, String message, String statusCode) {
		// The empty view is shown only when the first page returns no rows. An empty later page
		// just ends the list, so the rows already shown stay visible.
		if ((data != null && data.size() > 0) || activity.pageNo != 1) {
			if (activity.pageNo == 1) {
				activity.mNoDataView.setVisibility(View.GONE);
				activity.mSubscribeListView.setVisibility(View.VISIBLE);
			}
		} else {
			activity.mNoDataView.setVisibility(View.VISIBLE);
			activity.mSubscribeListView.setVisibility(View.GONE);
			activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_customer));
			activity.mNoDataView.setNoDataTitle("还没有客户约看呢…");
			activity.mNoDataView.setNoDataSecondTitle("赶紧发布房源吸引客户吧");
		}

		if (activity.pageNo == 1) {
			// The adapter is built once, from the first page that arrives; later first-page loads
			// replace its rows.
			if (activity.subscribeAdapter == null) {
				activity.subscribeAdapter = new CustomerSubscribeAdapter(activity, data, activity.handler);
			} else activity.subscribeAdapter.replaceAll(data);
			activity.mSubscribeListView.setAdapter(activity.subscribeAdapter);
		} else {
			// Later pages are appended, which relies on an adapter already built by an earlier
			// first-page load.
			activity.subscribeAdapter.appendAll(data);
		}
		// Advanced only on success. For example, a first page leaves pageNo at 2, so the next load
		// appends; failures and errors leave it unchanged.
		activity.pageNo ++;
		// Passes CommonUtils.isLastPage(data) to the layout, while the failure and error paths
		// always pass false.
		activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(data));
	}

	@Override
	public boolean onFailure(List<ReceptionRecord> data, String message, String statusCode) {
		activity.mRefreshLayout.setLoadingComplete(false);
		return false;
	}

	@Override
	public boolean onError(com.android.volley.VolleyError error) {
		activity.mRefreshLayout.setLoadingComplete(false);
		// Only a lost connection while loading the first page swaps the list for the offline view.
		// Errors on later pages keep the rows already shown.
		if (error instanceof com.android.volley.NoConnectionError 
				&& activity.pageNo == 1) {
			if (activity.subscribeAdapter != null) {
				// Drops rows left from an earlier load so the adapter no longer holds them.
				activity.subscribeAdapter.clearAll();
			}
			activity.mNoDataView.setVisibility(View.VISIBLE);
			activity.mSubscribeListView.setVisibility(View.GONE);
			activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_net));
			activity.mNoDataView.setNoDataTitle("哎呦~断网了");
			activity.mNoDataView.setNoDataSecondTitleVisiable(View.GONE);
		}
		return false;
	}

	@Override
	public void onFinish(boolean hasThrowable) {
		// Stops both the refresh and load-more indicators, because the same callback serves
		// first-page and later-page loads, then redraws after any change made above.
		activity.mRefreshLayout.stopRefreshing();
		activity.mRefreshLayout.stopLoading();
		if (activity.subscribeAdapter != null) {
			activity.subscribeAdapter.notifyDataSetChanged();
		}
	}

}
