/*
 * Applies one page of push messages to MyMessageActivity's list with paging. When pageIndex is 1
 * the adapter rows are replaced, and on later pages they are appended. pageIndex advances only
 * when a page has rows. onFinish stops both the refresh and load-more indicators and redraws the
 * adapter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.model.PushMessage;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

import java.util.ArrayList;

class MessageListCallback implements DataCallback<ArrayList<PushMessage>> {
    final MyMessageActivity activity;

    MessageListCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ArrayList<PushMessage> arrayList, String str, String str2) {
        // A null or empty first page shows the no-data view and hides the list; an empty later page
        // only ends loading. 0 is VISIBLE and 8 is GONE.
        if (arrayList == null || arrayList.size() <= 0) {
            if (this.activity.pageIndex == 1) {
                this.activity.llNoData.setVisibility(View.VISIBLE);
                this.activity.mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            this.activity.llNoData.setVisibility(View.GONE);
            this.activity.mRefreshLayout.setVisibility(View.VISIBLE);
            if (this.activity.pageIndex == 1) {
                this.activity.adapter.replaceAll(arrayList);
            } else {
                this.activity.adapter.appendAll(arrayList);
            }
            // Because pageIndex moves only after rows arrive, an empty reply leaves it unchanged;
            // for example, after pages 1 and 2 both have rows, it is 3.
            this.activity.pageIndex++;
        }
        // Load-more state follows isLastPage on the raw result, null included.
        this.activity.mRefreshLayout.setLoadingComplete(CommonUtils.isLastPage(arrayList));
    }

    @Override
    public boolean onFailure(ArrayList<PushMessage> arrayList, String str, String str2) {
        // A failed or erroring load passes false to setLoadingComplete and leaves pageIndex and
        // the rows untouched.
        this.activity.mRefreshLayout.setLoadingComplete(false);
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError networkError) {
        this.activity.mRefreshLayout.setLoadingComplete(false);
        return false;
    }

    @Override
    public void onFinish(boolean z) {
        this.activity.mRefreshLayout.stopRefreshing();
        this.activity.mRefreshLayout.stopLoading();
        this.activity.adapter.notifyDataSetChanged();
    }
}
