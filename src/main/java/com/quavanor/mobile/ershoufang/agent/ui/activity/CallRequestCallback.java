/*
 * Tracks a call request started from OwnerSubscribeListActivity. A progress dialog is shown while
 * the request runs. onFinish closes the dialog and shows a success or failure toast, chosen by its
 * flag. onSuccess does nothing, and failures and errors return true.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

class CallRequestCallback implements DataCallback {
    final OwnerSubscribeListActivity activity;

    CallRequestCallback(OwnerSubscribeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("正在请求拨打电话");
    }

    @Override
    public void onSuccess(Object obj, String str, String str2) {
    }

    @Override
    public boolean onFailure(Object obj, String str, String str2) {
        return true;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError networkError) {
        return true;
    }

    @Override
    public void onFinish(boolean z) {
        this.activity.dismissProgressDialog();
        // A true flag picks the success strings and passes true to showCommonToastWithDuration; a
        // false flag picks the failure strings and passes false. Both toasts pass 3000 as the
        // duration.
        if (z) {
            AndroidUtils.showCommonToastWithDuration(this.activity, this.activity.getString(R.string.subscribe_call_confirm_dialog_success_onetitle), this.activity.getString(R.string.subscribe_call_confirm_dialog_success_twotitle), true, 3000);
        } else {
            AndroidUtils.showCommonToastWithDuration(this.activity, this.activity.getString(R.string.subscribe_call_confirm_dialog_fail_onetitle), this.activity.getString(R.string.subscribe_call_confirm_dialog_fail_twotitle), false, 3000);
        }
    }
}
