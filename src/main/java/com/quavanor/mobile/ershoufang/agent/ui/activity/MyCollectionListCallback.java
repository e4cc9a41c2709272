/*
 * Handles one page of the collected-houses list in MyCollectionHouseListActivity. Page 1 replaces
 * the adapter data or shows an empty or offline view; later pages append. pageNo moves forward
 * only when houses arrive, and onFinish always stops the refresh and load-more indicators and
 * redraws the list.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * 收藏房源列表请求回调
 *
 */
class MyCollectionListCallback implements DataCallback<ArrayList<HouseSummary>> {

    final MyCollectionHouseListActivity activity;

    MyCollectionListCallback(MyCollectionHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ArrayList<HouseSummary> houseList, String jsonString, String rawJson) {

        boolean hasData = true;

        // && binds tighter than ||, so this is "null, or empty on page 1". An empty list on page 2
        // leaves hasData true.
        if (houseList == null || houseList.size() <= 0 && activity.pageNo == 1) {
            hasData = false;
        }

        // Only page 1 changes which view shows. An empty later page keeps the list visible.
        if (!hasData && activity.pageNo == 1) {
            activity.mNoDataView.setVisibility(View.VISIBLE);
            activity.mListView.setVisibility(View.GONE);

            // The loading flag selects the search-style "no results" message and icon over the
            // plain "no data" one.
            if (activity.loading) {
                activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_search_no_data));
                activity.mNoDataView.setNoDataTitle("咦？没有结果…换个小区名搜索看看~");
            } else {
                activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_data_nomal));
                activity.mNoDataView.setNoDataTitle("暂无数据");
            }
        } else if (activity.pageNo == 1) {
            activity.mNoDataView.setVisibility(View.GONE);
            activity.mListView.setVisibility(View.VISIBLE);
        }

        // Non-empty data decides replace versus append: on page 1 setHouses replaces, and on page
        // 3 addHouses appends. Then pageNo goes up by one, so page 1 becomes 2.
        if (houseList != null && houseList.size() > 0) {
            if (activity.pageNo == 1) {

                activity.houseAdapter.setHouses(houseList);
            } else {
                activity.houseAdapter.addHouses(houseList);
            }
            activity.pageNo++;
        } else if (activity.pageNo == 1) {
            // 如果第一次查询无数据，清空房源列表
            activity.houseAdapter.clearHouses();
        }
        // isLastPage on the received list tells the refresh layout whether more pages can be
        // loaded.
        activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(houseList));
    }

    @Override
    public boolean onFailure(ArrayList<HouseSummary> houseList, String jsonString, String rawJson) {

        // Passing false keeps load-more available so the same page can be tried again.
        activity.mRefreshLayout.setLoadingComplete(false);

        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        activity.mRefreshLayout.setLoadingComplete(false);

        // 第一页请求出错时显示断网页面
        if (error instanceof NoConnectionError && activity.pageNo == 1) {
            // The adapter is null-checked here and in onFinish, unlike the success path, which
            // uses it directly.
            if (activity.houseAdapter != null) {
                activity.houseAdapter.clearHouses();
            }
            activity.mNoDataView.setVisibility(View.VISIBLE);
            activity.mListView.setVisibility(View.GONE);
            activity.mNoDataView.setNoDataIcon(activity.getResources().getDrawable(R.mipmap.icon_no_net));
            activity.mNoDataView.setNoDataTitle("哎呦~断网了");
        }

        return false;
    }

    @Override
    public void onFinish(boolean success) {

        // Runs on every outcome, so both the pull-to-refresh and load-more spinners stop even
        // after an error.
        activity.mRefreshLayout.stopRefreshing();
        activity.mRefreshLayout.stopLoading();
        if (activity.houseAdapter != null) {
            activity.houseAdapter.notifyDataSetChanged();
        }

    }
}
