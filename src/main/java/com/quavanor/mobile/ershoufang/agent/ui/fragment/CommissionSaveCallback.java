/*
 * Handles the result of the commission save request started by CommissionSaveListener. It shows a
 * progress dialog on start. On a "true" result it writes the saved value into the cached agent
 * info and asks the host activity to switch fragments. onFinish closes both the progress dialog
 * and the confirm dialog, so a failed save also returns the user to the editor. Every method casts
 * the activity to MyCommissionActivity, so the fragment must be hosted there.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyCommissionActivity;

class CommissionSaveCallback implements DataCallback<String> {

    final CommissionSaveListener saveListener;

    CommissionSaveCallback(CommissionSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onStart() {
        ((MyCommissionActivity) saveListener.fragment.getActivity()).showProgressDialog("正在保存佣金");
    }

    @Override
    public void onSuccess(String s, String s2, String s3) {
        // Only the literal string "true" in the first argument counts as saved; any other value
        // leaves the cached agent info unchanged.
        if ("true".equals(s)) {
            saveListener.fragment.confirmDialog.dismiss();
            Toast.makeText(saveListener.fragment.getActivity(), "设置佣金成功", Toast.LENGTH_SHORT).show();
            //保存成功后，更新信息
            AgentDetail detail = AgentPrefs.getInstance().getAgentInfo();
            // In percent mode this value already ends in "%", and onResume uses that suffix to
            // tell the two modes apart.
            detail.brokerage = saveListener.commissionValue;
            AgentPrefs.getInstance().setAgentInfo(detail);
            ((MyCommissionActivity) saveListener.fragment.getActivity()).showFragment(true ,false);
        }
    }

    @Override
    public boolean onFailure(String s, String s2, String s3) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean isSuccess) {
        ((MyCommissionActivity) saveListener.fragment.getActivity()).dismissProgressDialog();
        saveListener.fragment.confirmDialog.dismiss();
    }
}
