/*
 * Captures List<SubscribeInfo> through Gson's TypeToken, so getType() returns the generic list
 * type.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;

import java.util.List;

class ListTypeTokenB extends com.google.gson.reflect.TypeToken<List<SubscribeInfo>> {

    final AgentApi owner;

    ListTypeTokenB(AgentApi owner) {
        this.owner = owner;
    }

}
