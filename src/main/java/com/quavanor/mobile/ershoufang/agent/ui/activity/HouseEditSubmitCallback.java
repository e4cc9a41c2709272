/*
 * Sends the edited house and, when the server returns a non-null id, shows a "submitted, awaiting
 * review" toast. It then returns RESULT_OK with is_changed=true and closes the edit screen.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.android.volley.VolleyError;

/**
 * 提交编辑过的房源回调
 *
 */
class HouseEditSubmitCallback implements DataCallback<String> {

    final MyHouseEditActivity activity;

    HouseEditSubmitCallback(MyHouseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String houseId, String jsonString, String rawJson) {

        // A null id leaves the screen open and sets no result, so the caller sees no change.
        if (houseId != null) {
            Toast.makeText(activity, "提交成功，请等待审核", Toast.LENGTH_LONG).show();

            Intent result = new Intent();
            // The caller can read is_changed from the result Intent to know the house was edited.
            result.putExtra("is_changed", true);
            activity.setResult(Activity.RESULT_OK, result);
            // finish comes after setResult so the result is delivered to the caller.
            activity.finish();
        }
    }

    @Override
    public boolean onFailure(String houseId, String jsonString, String rawJson) {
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
