/*
 * Loads a house's details into MyHouseDetailActivity. The result is stored on the activity, its
 * image list is kept for the gallery, and the views are bound, all between a progress dialog shown
 * in onStart and hidden in onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.android.volley.VolleyError;

/**
 * 获取房源详情回调
 *
 */
class HouseDetailCallback2 implements DataCallback<HouseDetail> {

    final MyHouseDetailActivity activity;

    HouseDetailCallback2(MyHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在加载数据");
    }

    @Override
    public void onSuccess(HouseDetail houseDetail, String jsonString, String rawJson) {

        // Assigned before the null check, so a null response also wipes the house loaded earlier.
        activity.house = houseDetail;
        if (activity.house != null) {
            // imageList is read later by HouseImageClickListener2 when it opens the large-image
            // browser, so it must be set before the user can tap a picture.
            activity.imageList = activity.house.houseImages;
            activity.bindHouseDetail(activity.house);
        }
    }

    @Override
    public boolean onFailure(HouseDetail houseDetail, String jsonString, String rawJson) {
        // Failure and error add no handling of their own here; onFinish still hides the dialog.
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        activity.dismissProgressDialog();
    }
}
