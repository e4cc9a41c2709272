/*
 * Captures the LoginResult type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.LoginResult;

class ObjectTypeTokenA extends com.google.gson.reflect.TypeToken<LoginResult> {

    final AgentApi owner;

    ObjectTypeTokenA(AgentApi owner) {
        this.owner = owner;
    }

}
