/*
 * Handles the reply to the auth request submitted from MyInfoAuthActivity. A non-null result shows
 * a two-line confirmation toast, refreshes the agent info and closes the activity. A failure shows
 * its message, if it has one, as a short toast. The progress dialog opened in onStart is closed in
 * onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

class AuthSubmitCallback implements DataCallback<String> {
    final MyInfoAuthActivity activity;

    AuthSubmitCallback(MyInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String str, String str2, String str3) {
        if (str != null) {
            AndroidUtils.showCommonToastWithDuration(this.activity, "您的认证申请已收到，", "小安会第一时间为您审核", true, 3000);
            AndroidUtils.refreshAgentInfo();
            this.activity.finish();
        }
    }

    @Override
    public boolean onFailure(String str, String str2, String str3) {
        // Only the third argument is shown; a null or empty message skips the toast but the method
        // still returns true.
        if (!TextUtils.isEmpty(str3)) {
            Toast.makeText(this.activity, str3, Toast.LENGTH_SHORT).show();
        }
        return true;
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
