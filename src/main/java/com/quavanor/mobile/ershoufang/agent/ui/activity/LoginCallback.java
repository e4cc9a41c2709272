/*
 * Handles the login response: on success it writes the agent's city, id, session token and details
 * into AgentPrefs, then loads the city data, opens the main screen and closes the login activity.
 * The progress dialog opens in onStart and is dismissed at the top of onSuccess, onFailure and
 * onError rather than in onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.LoginResult;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

class LoginCallback implements DataCallback<LoginResult> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.showProgressDialog("正在登录");
    }

    public void onSuccess(LoginResult result, String code, String msg) {
        activity.dismissProgressDialog();
        if (result != null) {
            AgentPrefs agentPrefs = AgentPrefs.getInstance();
            long cityId = result.getAgent().cityId;
            // A city id of 0 leaves the stored agent city as it was.
            if (cityId != 0L)
                agentPrefs.setAgentCityId((int) cityId);
            long localAgentId = result.getAgent().userId;
            // A different agent logged in: reset the stored ids but keep the first-launch flag
            if (AgentPrefs.getInstance().getAgentId() != localAgentId) {
                // Read before the two id writes and written back after them, so the first-launch
                // flag keeps the value it had before.
                boolean isFristUsed = agentPrefs.isFirstLaunch();
                // The selected city is only replaced when the agent changes; a repeat login by the
                // same agent keeps the city selected earlier.
                agentPrefs.setSelectedCityId((int) cityId);
                agentPrefs.setAgentId((int) localAgentId);
                agentPrefs.setFirstLaunch(isFristUsed);
            }
            agentPrefs.setSessionKey(result.getToken());
            agentPrefs.setLogined(true);
            AgentPrefs.getInstance().setAgentInfo(result.getAgent());
            Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT).show();
            AndroidUtils.refreshAgentInfo();
            // Receives the city id from the result even when it is 0, and runs before
            // startMainActivity opens the main screen.
            activity.loadCityInfo(cityId);
            activity.startMainActivity();
            activity.finish();
        }
        activity.finish();
    }

    public boolean onFailure(LoginResult result, String code, String msg) {
        activity.dismissProgressDialog();
        // A null or empty server message falls back to a generic failure text; otherwise the
        // server's own message is shown.
        if (TextUtils.isEmpty(msg))
            Toast.makeText(activity.appContext, "登录失败", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.appContext, msg, Toast.LENGTH_SHORT).show();

        return true;
    }

    public boolean onError(VolleyError errorMsg) {
        activity.dismissProgressDialog();
        return false;
    }

    public void onFinish(boolean fromCache) {
    }
}
