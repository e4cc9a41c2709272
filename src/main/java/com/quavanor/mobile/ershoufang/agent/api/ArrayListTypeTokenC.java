/*
 * Captures the ArrayList<CommunityInfo> type through Gson's TypeToken, so getType() can drive list
 * deserialization.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;

import java.util.ArrayList;

class ArrayListTypeTokenC extends com.google.gson.reflect.TypeToken<ArrayList<CommunityInfo>> {

    final AgentApi owner;

    ArrayListTypeTokenC(AgentApi owner) {
        this.owner = owner;
    }

}
