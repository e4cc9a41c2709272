/*
 * Loads pages of owner subscribe records into OwnerSubscribeListActivity. onSuccess stores the
 * page in mSubscribeList, sets the no-data view on the first page, builds or refills the adapter,
 * and advances mPageIndex. onError shows a no-network state when there is no connection on the
 * first page. Failures and errors both pass false to setLoadingComplete, and onFinish stops the
 * refresh and load-more indicators.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.SubscribeAdapter;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

import java.util.List;

class OwnerSubscribeListCallback implements DataCallback<List<SubscribeInfo>> {
    final OwnerSubscribeListActivity activity;

    OwnerSubscribeListCallback(OwnerSubscribeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<SubscribeInfo> list, String str, String str2) {
        // After this line mSubscribeList holds just this page, which may be null, not the whole
        // list.
        this.activity.mSubscribeList = list;
        if ((this.activity.mSubscribeList == null || this.activity.mSubscribeList.size() <= 0) && this.activity.mPageIndex == 1) {
            this.activity.mNoDataView.setVisibility(View.VISIBLE);
            this.activity.mSubscribeListView.setVisibility(View.GONE);
            this.activity.mNoDataView.setNoDataIcon(this.activity.getResources().getDrawable(R.mipmap.icon_no_subscribe_owner));
            this.activity.mNoDataView.setNoDataTitle("没有约看记录，");
            this.activity.mNoDataView.setNoDataSecondTitle("赶紧预约业主看房子吧");
        } else if (this.activity.mPageIndex == 1) {
            this.activity.mNoDataView.setVisibility(View.GONE);
            this.activity.mSubscribeListView.setVisibility(View.VISIBLE);
        }
        if (this.activity.mPageIndex == 1) {
            // The adapter is built once, from the first page's list. Later first-page loads replace
            // its rows.
            if (this.activity.mAdapter == null) {
                this.activity.mAdapter = new SubscribeAdapter(this.activity, this.activity.mSubscribeList, this.activity.mHandler);
            } else this.activity.mAdapter.replaceAll(this.activity.mSubscribeList);
            this.activity.mSubscribeListView.setAdapter(this.activity.mAdapter);
        } else {
            // A later page appends to the adapter built on page 1, so it relies on mAdapter having
            // been created by an earlier first-page load.
            this.activity.mAdapter.appendAll(this.activity.mSubscribeList);
        }
        // Unlike MessageListCallback, mPageIndex advances on every success, empty pages included;
        // for example, an empty page 2 moves it to 3.
        this.activity.mPageIndex++;
        // isLastPage is checked on this page alone.
        this.activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(this.activity.mSubscribeList));
    }

    @Override
    public boolean onFailure(List<SubscribeInfo> list, String str, String str2) {
        this.activity.mRefreshLayout.setLoadingComplete(false);
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError networkError) {
        this.activity.mRefreshLayout.setLoadingComplete(false);
        // Only a NoConnectionError during the first page clears the list. It then shows the no-data
        // view with the no-net icon and no second title.
        if ((networkError instanceof com.android.volley.NoConnectionError) && this.activity.mPageIndex == 1) {
            if (this.activity.mAdapter != null) {
                this.activity.mAdapter.clearAll();
            }
            this.activity.mNoDataView.setVisibility(View.VISIBLE);
            this.activity.mSubscribeListView.setVisibility(View.GONE);
            this.activity.mNoDataView.setNoDataIcon(this.activity.getResources().getDrawable(R.mipmap.icon_no_net));
            this.activity.mNoDataView.setNoDataTitle("哎呦~断网了");
            // 8 is View.GONE, so only the first title shows.
            this.activity.mNoDataView.setNoDataSecondTitleVisiable(8);
        }
        return false;
    }

    @Override
    public void onFinish(boolean z) {
        this.activity.mRefreshLayout.stopRefreshing();
        this.activity.mRefreshLayout.stopLoading();
        // mAdapter is still null if no first page has loaded, hence the check.
        if (this.activity.mAdapter != null) {
            this.activity.mAdapter.notifyDataSetChanged();
        }
    }
}
