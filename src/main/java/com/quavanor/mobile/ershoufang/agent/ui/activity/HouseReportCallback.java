/*
 * Reports a house listing: the progress dialog shows in onStart and is dismissed in onFinish, and
 * on success a toast appears and the report activity closes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class HouseReportCallback implements DataCallback {

    final HouseReportActivity activity;

    HouseReportCallback(HouseReportActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {
        activity.showProgressDialog("正在进行举报操作...");
    }

    @Override
    public void onSuccess(Object result, String code, String msg) {
        Toast.makeText(activity,"举报成功", Toast.LENGTH_SHORT).show();
        activity.finish();

    }

    @Override
    public boolean onFailure(Object result, String code, String msg) {
        // Failure and error only return false; nothing is shown from here in either case.
        return false;
    }

    @Override
    public boolean onError(VolleyError errorMsg) {
        return false;
    }

    @Override
    public void onFinish(boolean fromCache) {
        activity.dismissProgressDialog();
    }
}
