/*
 * Reacts to a server reply for the house at a stored list position. When the reply carries a
 * non-null string, the activity changes that position's shelf status, with a progress dialog shown
 * for the whole request.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.android.volley.VolleyError;

class HouseDetailLoadCallback implements DataCallback<String> {

    final MyHouseDetailActivity activity;

    final int position;

    HouseDetailLoadCallback(MyHouseDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String houseHashId, String jsonString, String rawJson) {

        if (houseHashId != null) {
            // A null string means no status change, even though onSuccess was called.
            activity.changeShelfStatus(position);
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
