/*
 * Sends the chosen commission when the confirm dialog's "确认方案" button is pressed. It carries the
 * value that showConfirmDialog formatted when the dialog was shown, and passes itself to
 * CommissionSaveCallback so the callback can reach the fragment and that value.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import org.json.JSONException;
import org.json.JSONObject;

class CommissionSaveListener implements View.OnClickListener {

    final String commissionValue;

    final MyCommissionSettingFragment fragment;

    CommissionSaveListener(MyCommissionSettingFragment fragment, String commission) {
        this.fragment = fragment;
        this.commissionValue = commission;
    }

    @Override
    public void onClick(View view) {
        JSONObject params = new JSONObject();
        long userId = AgentPrefs.getInstance().getAgentId();
        try {
            params.put("agentId", userId);
            params.put("infoType", 2);
            params.put("brokerage", commissionValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AgentApi.getInstance().getGoldAgentInfo(userId, params, new CommissionSaveCallback(this));
    }
}
