/*
 * Reports the result of a request to place a phone call from MyHouseDetailActivity. onStart shows
 * a progress dialog. onFinish hides it and shows a toast with a success or failure title pair from
 * string resources, with a duration argument of 3000.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.android.volley.VolleyError;

@SuppressWarnings({"rawtypes", "unchecked"})
class CallSubscribeCallback implements DataCallback {

    final MyHouseDetailActivity activity;

    CallSubscribeCallback(MyHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Must pair with dismissProgressDialog in onFinish, or the dialog stays on screen.
        activity.showProgressDialog("正在请求拨打电话");
    }

    @Override
    public void onSuccess(Object obj, String jsonString, String rawJson) {

    }

    @Override
    public boolean onFailure(Object obj, String jsonString, String rawJson) {
        // Returns true here, where the other callbacks in this package return false from onFailure
        // and onError.
        return true;
    }

    @Override
    public boolean onError(VolleyError error) {
        return true;
    }

    @Override
    public void onFinish(boolean success) {
        activity.dismissProgressDialog();

        // The whole result message depends only on this flag, because onSuccess does nothing with
        // the response body.
        if (success) {
            AndroidUtils.showCommonToastWithDuration(
                    activity,
                    activity.getString(R.string.subscribe_call_confirm_dialog_success_onetitle),
                    activity.getString(R.string.subscribe_call_confirm_dialog_success_twotitle),
                    true,
                    3000);
        } else  {
            AndroidUtils.showCommonToastWithDuration(
                    activity,
                    activity.getString(R.string.subscribe_call_confirm_dialog_fail_onetitle),
                    activity.getString(R.string.subscribe_call_confirm_dialog_fail_twotitle),
                    false,
                    3000);
        }
    }
}
