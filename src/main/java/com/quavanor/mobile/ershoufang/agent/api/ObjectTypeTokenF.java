/*
 * Captures the AgentDetail type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;

class ObjectTypeTokenF extends com.google.gson.reflect.TypeToken<AgentDetail> {

    final AgentApi owner;

    ObjectTypeTokenF(AgentApi owner) {
        this.owner = owner;
    }

}
