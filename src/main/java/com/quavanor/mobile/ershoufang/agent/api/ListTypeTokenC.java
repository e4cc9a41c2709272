/*
 * Captures List<ReceptionRecord> through Gson's TypeToken, so getType() returns the generic list
 * type.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;

import java.util.List;

class ListTypeTokenC extends com.google.gson.reflect.TypeToken<List<ReceptionRecord>> {

    final AgentApi owner;

    ListTypeTokenC(AgentApi owner) {
        this.owner = owner;
    }

}
