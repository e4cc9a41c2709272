/*
 * Captures the ArrayList<Intermediary> type through Gson's TypeToken, so getType() can drive list
 * deserialization.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.Intermediary;

import java.util.ArrayList;

class ArrayListTypeTokenE extends com.google.gson.reflect.TypeToken<ArrayList<Intermediary>> {

    final AgentApi owner;

    ArrayListTypeTokenE(AgentApi owner) {
        this.owner = owner;
    }

}
