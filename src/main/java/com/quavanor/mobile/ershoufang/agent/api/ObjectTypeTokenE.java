/*
 * Captures the ServerContact type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.ServerContact;

class ObjectTypeTokenE extends com.google.gson.reflect.TypeToken<ServerContact> {

    final AgentApi owner;

    ObjectTypeTokenE(AgentApi owner) {
        this.owner = owner;
    }

}
