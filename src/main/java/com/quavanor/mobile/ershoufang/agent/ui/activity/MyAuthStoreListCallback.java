/*
 * Stores the agent's certified store list in MyAuthStoreActivity and refreshes its view. Only a
 * non-null list does this.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * 我的认证门店请求回调处理
 */
class MyAuthStoreListCallback implements DataCallback<ArrayList<IntermediaryInfo>> {

    final MyAuthStoreActivity activity;

    MyAuthStoreListCallback(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ArrayList<IntermediaryInfo> storeList, String jsonString, String rawJson) {
        // A null list keeps the store list shown before. Nothing else is done on failure or error.
        if (storeList != null) {
            activity.storeList = storeList;
            activity.refreshStoreList();
        }
    }

    @Override
    public boolean onFailure(ArrayList<IntermediaryInfo> storeList, String jsonString, String rawJson) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {

    }
}
