/*
 * Captures ArrayList<HouseSummary> through Gson's TypeToken, the same generic type that
 * ArrayListTypeTokenD captures.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;

import java.util.ArrayList;

class ArrayListTypeTokenF extends com.google.gson.reflect.TypeToken<ArrayList<HouseSummary>> {

    final AgentApi owner;

    ArrayListTypeTokenF(AgentApi owner) {
        this.owner = owner;
    }

}
