/*
 * Captures the ArrayList<PushMessage> type through Gson's TypeToken, so getType() can drive list
 * deserialization.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.PushMessage;

import java.util.ArrayList;

class ArrayListTypeTokenG extends com.google.gson.reflect.TypeToken<ArrayList<PushMessage>> {

    final AgentApi owner;

    ArrayListTypeTokenG(AgentApi owner) {
        this.owner = owner;
    }

}
