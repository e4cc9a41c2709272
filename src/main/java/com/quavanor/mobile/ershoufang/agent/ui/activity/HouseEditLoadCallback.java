/*
 * Loads the house being edited and hands it to MyHouseEditActivity.bindHouseInfo to fill the form.
 * A progress dialog covers the request.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.android.volley.VolleyError;

/**
 * 加载房源编辑详情回调
 */
class HouseEditLoadCallback implements DataCallback<HouseDetail> {

    final MyHouseEditActivity activity;

    HouseEditLoadCallback(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在加载数据");
    }

    @Override
    public void onSuccess(HouseDetail houseDetail, String jsonString, String rawJson) {

        // A null detail leaves the form as it was; nothing is bound or cleared.
        if (houseDetail != null) {
            activity.bindHouseInfo(houseDetail);
        }
    }

    @Override
    public boolean onFailure(HouseDetail houseDetail, String jsonString, String rawJson) {
        // Returning false here and in onError adds no failure handling beyond what the caller
        // does.
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        // Pairs with showProgressDialog in onStart and runs after both success and failure.
        activity.dismissProgressDialog();
    }
}
