/*
 * Changes the agent's phone number: a progress dialog spans the request, and on success the new
 * number given at construction is written into the stored agent details before the activity
 * closes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class ModifyTelephoneCallback implements DataCallback<String> {
    final ModifyTelephoneActivity activity;
    final String newPhone;

    ModifyTelephoneCallback(ModifyTelephoneActivity activity, String newPhone) {
        this.activity = activity;
        this.newPhone = newPhone;
    }

    public void onStart() {
        this.activity.showProgressDialog("正在修改手机号...");
    }

    public void onSuccess(String result, String code, String msg) {
        Toast.makeText(this.activity, "修改手机号成功", 0).show();
        // The whole AgentDetail is read, edited and written back, so its other stored fields keep
        // their values. Stored agent info must be present here, because its phone field is written
        // next.
        AgentDetail agentDetail = AgentPrefs.getInstance().getAgentInfo();
        agentDetail.phone = this.newPhone;
        AgentPrefs.getInstance().setAgentInfo(agentDetail);
        this.activity.finish();
    }

    public boolean onFailure(String result, String code, String msg) {
        return false;
    }

    public boolean onError(VolleyError errorMsg) {
        return false;
    }

    public void onFinish(boolean fromCache) {
        this.activity.dismissProgressDialog();
    }
}
