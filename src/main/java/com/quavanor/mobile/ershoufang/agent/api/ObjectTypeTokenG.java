/*
 * Captures the AgentCounters type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.AgentCounters;

class ObjectTypeTokenG extends com.google.gson.reflect.TypeToken<AgentCounters> {

    final AgentApi owner;

    ObjectTypeTokenG(AgentApi owner) {
        this.owner = owner;
    }

}
