/*
 * Reports the progress and outcome of the call request started from the viewing list. onStart
 * opens a progress dialog, and onFinish closes it. onFinish then shows a success or failure toast
 * for 3000 ms, chosen only by its flag.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

/**
 * 获取数据完成后调用的回调函数
 */
 class SubscribeCallCallback implements DataCallback {

	final CustomerSubscribeListActivity activity;
	
	SubscribeCallCallback(CustomerSubscribeListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog("正在请求拨打电话");
	}

	@Override
	public void onSuccess(Object data, String message, String statusCode) {
		
	}

	@Override
	public boolean onFailure(Object data, String message, String statusCode) {
		return true;
	}

	@Override
	public boolean onError(com.android.volley.VolleyError error) {
		return true;
	}

	@Override
	public void onFinish(boolean success) {
		activity.dismissProgressDialog();
		// The flag alone picks the toast, and onSuccess does nothing, so any data the request
		// returns is not shown.
		if (success) {
			AndroidUtils.showCommonToastWithDuration(activity,
					activity.getString(R.string.subscribe_call_confirm_dialog_success_onetitle),
					activity.getString(R.string.subscribe_call_confirm_dialog_success_twotitle),
					true, 3000);
		} else {
			AndroidUtils.showCommonToastWithDuration(activity,
					activity.getString(R.string.subscribe_call_confirm_dialog_fail_onetitle),
					activity.getString(R.string.subscribe_call_confirm_dialog_fail_twotitle),
					false, 3000);
		}
	}
}
