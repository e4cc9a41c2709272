/*
 * Completes the publish flow after the house description is submitted. onStart shows a progress
 * dialog. A non-null ServerContact closes the describe screen and opens
 * PublishHouseSuccessActivity, passing the returned service phone number under "telnum". onFinish
 * dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.ServerContact;

class DescribeSubmitCallback implements DataCallback<ServerContact> {
    final PublishHouseDescribeActivity activity;

    DescribeSubmitCallback(PublishHouseDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(ServerContact t, String clientData, String serverData) {
        if (t!=null) {
            // Finishing the describe screen removes it from the back stack, so going back from the
            // success screen does not reopen the form.
            activity.finish();
            Intent intent = new Intent(activity, PublishHouseSuccessActivity.class);
            intent.putExtra("telnum", t.serverTel);
            activity.startActivity(intent);
        }
    }

    @Override
    public boolean onFailure(ServerContact t, String clientData, String serverData) {
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        activity.dismissProgressDialog();
    }
}
