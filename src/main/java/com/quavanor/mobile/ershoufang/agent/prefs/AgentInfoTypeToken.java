/*
 * Gson type token for AgentDetail, so AgentPrefs can deserialize the stored agent JSON.
 */
package com.quavanor.mobile.ershoufang.agent.prefs;

import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.google.gson.reflect.TypeToken;

class AgentInfoTypeToken extends TypeToken<AgentDetail> {
    AgentInfoTypeToken(AgentPrefs agentPrefs2) {
    }
}
