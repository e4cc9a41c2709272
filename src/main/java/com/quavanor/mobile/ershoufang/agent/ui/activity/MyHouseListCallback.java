/*
 * Handles one page of the agent's own house list in MyHouseActivity. Data on page 1 replaces the
 * adapter contents; data on later pages is appended and pageNo advances. onFinish stops the
 * refresh indicators and redraws, whatever the outcome.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * 我的房源列表请求回调
 *
 */
class MyHouseListCallback implements DataCallback<ArrayList<HouseSummary>> {

    final MyHouseActivity activity;

    MyHouseListCallback(MyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ArrayList<HouseSummary> houseSummaryList, String jsonString, String rawJson) {
        // A null or empty response on the first page shows the no-data view and hides the
        // refresh layout.
        if (houseSummaryList != null && houseSummaryList.size() > 0) {
            // Any non-empty page, not just page 1, hides the no-data view and shows the list
            // again.
            activity.lNoData.setVisibility(View.GONE);
            activity.mRefreshLayout.setVisibility(View.VISIBLE);
            // Example: the first load replaces the data and pageNo becomes 2, then the next load
            // appends and pageNo becomes 3.
            if (activity.pageNo == 1) {
                activity.houseAdapter.replaceData(houseSummaryList);
            } else {
                activity.houseAdapter.appendData(houseSummaryList);
            }
            activity.pageNo++;
        } else if (activity.pageNo == 1) {
            activity.lNoData.setVisibility(View.VISIBLE);
            activity.mRefreshLayout.setVisibility(View.GONE);
        }
        // isLastPage on the received list decides whether load-more stays available. A null list
        // is also passed here.
        activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(houseSummaryList));
    }

    @Override
    public boolean onFailure(ArrayList<HouseSummary> houseSummaryList, String jsonString, String rawJson) {

        // false keeps load-more open so the failed page can be asked for again. pageNo is
        // unchanged.
        activity.mRefreshLayout.setLoadingComplete(false);

        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        activity.mRefreshLayout.setLoadingComplete(false);

        return false;
    }

    @Override
    public void onFinish(boolean success) {

        // Stopping both indicators here covers refresh and load-more in one place. The adapter is
        // used without a null check.
        activity.mRefreshLayout.stopRefreshing();
        activity.mRefreshLayout.stopLoading();
        activity.houseAdapter.notifyDataSetChanged();

    }
}
