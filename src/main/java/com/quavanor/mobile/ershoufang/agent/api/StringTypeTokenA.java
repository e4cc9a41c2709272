/*
 * Captures the String type through Gson's TypeToken, kept with its owning AgentApi.
 */
package com.quavanor.mobile.ershoufang.agent.api;

class StringTypeTokenA extends com.google.gson.reflect.TypeToken<String> {

    final AgentApi owner;

    StringTypeTokenA(AgentApi owner) {
        this.owner = owner;
    }

}
