/*
 * Captures the ArrayList<IntermediaryInfo> type through Gson's TypeToken, so getType() can drive
 * list deserialization.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;

import java.util.ArrayList;

class ArrayListTypeTokenA extends com.google.gson.reflect.TypeToken<ArrayList<IntermediaryInfo>> {

    final AgentApi owner;

    ArrayListTypeTokenA(AgentApi owner) {
        this.owner = owner;
    }

}
