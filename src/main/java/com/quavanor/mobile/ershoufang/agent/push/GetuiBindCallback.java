/*
 * Callback for the device push binding request that only logs whether binding succeeded or failed;
 * its start and finish hooks do nothing.
 */
package com.quavanor.mobile.ershoufang.agent.push;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

/**
 * 个推绑定回调
 * 
 */
final class GetuiBindCallback implements DataCallback<String> {
	@Override
	public void onStart() {

	}

	@Override
	public boolean onFailure(String t, String url, String errorCode) {
		LogUtils.logDebug("GetuiUtil", "设备与推送服务器的绑定失败");
		// Returns true after logging a failure, whereas onError returns false without logging.
		return true;
	}

	@Override
	public void onSuccess(String t, String url, String id) {
		LogUtils.logDebug("GetuiUtil", "设备与推送服务器的绑定成功");
	}

	@Override
	public boolean onError(VolleyError error) {
		return false;
	}

	@Override
	public void onFinish(boolean isNetworkError) {

	}
}
