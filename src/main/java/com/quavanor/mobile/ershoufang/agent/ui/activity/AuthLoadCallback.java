/*
 * Loads an AgentDetail for MyInfoAuthActivity. A progress dialog is shown on start and dismissed
 * on finish. A non-null result is stored on the activity and then drawn into its views. Failures
 * and errors do nothing here and return false.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class AuthLoadCallback implements DataCallback<AgentDetail> {
    final MyInfoAuthActivity activity;

    AuthLoadCallback(MyInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("正在加载数据");
    }

    @Override
    public void onSuccess(AgentDetail agentDetail, String str, String str2) {
        // A null detail leaves authEntity and the views unchanged.
        if (agentDetail != null) {
            // Stored first, so authEntity already holds the new detail when fillViewsFromEntity runs.
            this.activity.setAuthEntity(agentDetail);
            this.activity.fillViewsFromEntity();
        }
    }

    @Override
    public boolean onFailure(AgentDetail agentDetail, String str, String str2) {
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
