/*
 * Registers this device's push client id with the server, together with the stored agent id, the
 * agent city id and a push type.
 */
package com.quavanor.mobile.ershoufang.agent.push;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

public class PushHelper {

    public static int PUSH_TYPE_FIRST = 1;
    public static int PUSH_TYPE_SECOND = 2;

    // push通知栏title
    public static String APP_NAME = "示例助手";

    /**
     * 把设备的设备号和用户id,城市id绑定在一起
     *
     * @param context
     * @param gtClientId
     */
    public static void bindAgentPush(Context context, String gtClientId, int pushType) {
        int agentId = AgentPrefs.getInstance().getAgentId();
        int cityId = AgentPrefs.getInstance().getAgentCityId();
        // Binding is skipped when no agent id has been saved, since getAgentId defaults to 0; the
        // city id is sent even if it is still 0.
        if(agentId>0){
            AgentApi.getInstance().bindDeviceWithPush(new GetuiBindCallback(),agentId, gtClientId, pushType, cityId);
        }
    }
}
