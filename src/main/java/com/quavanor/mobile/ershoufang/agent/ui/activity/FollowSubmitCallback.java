/*
 * Handles the reply to a follow-up submitted from MyHouseFollowActivity. A non-null result shows a
 * success toast, returns result code -1 (RESULT_OK) with is_changed set to true, and finishes the
 * activity. Failures and errors return false. The progress dialog is closed in onSuccess and again
 * in onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class FollowSubmitCallback implements DataCallback<String> {
    final MyHouseFollowActivity activity;

    FollowSubmitCallback(MyHouseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String str, String str2, String str3) {
        if (str != null) {
            this.activity.dismissProgressDialog();
            Toast.makeText(this.activity, "跟进成功", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.putExtra("is_changed", true);
            // setResult must come before finish, because the result is handed to the caller when
            // the activity finishes.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }

    @Override
    public boolean onFailure(String str, String str2, String str3) {
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError networkError) {
        return false;
    }

    @Override
    public void onFinish(boolean z) {
        this.activity.dismissProgressDialog();
    }
}
