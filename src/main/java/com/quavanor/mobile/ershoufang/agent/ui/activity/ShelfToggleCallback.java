/*
 * Reports a shelf-status change for the house shown in MyHouseDetailActivity. It shows a toast
 * that depends on the requested action, then reloads the house details, with a progress dialog
 * covering the request.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.android.volley.VolleyError;

/**
 * 修改房源上下架状态回调
 *
 */
class ShelfToggleCallback implements DataCallback<String> {

    final MyHouseDetailActivity activity;

    /**
     * The action code picks the toast text only. It is not sent anywhere from this class.
     */
    final int action;

    ShelfToggleCallback(MyHouseDetailActivity activity, int type) {
        this.activity = activity;
        this.action = type;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String houseHashId, String jsonString, String rawJson) {
        if (houseHashId != null) {
            // 1 表示下架
            if (action == 1) {
                Toast.makeText(activity, "下架成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "上架成功", Toast.LENGTH_SHORT).show();
            }
            // The reload shows the new status. It starts its own request, with its own progress
            // dialog through HouseDetailCallback2.
            activity.loadHouseDetail();
        }
    }

    @Override
    public boolean onFailure(String houseHashId, String jsonString, String rawJson) {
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
