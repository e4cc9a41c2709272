/*
 * Captures ArrayList<TableCity> through Gson's TypeToken, so getType() returns that full generic
 * type for Gson.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.db.TableCity;

import java.util.ArrayList;

class ArrayListTypeTokenB extends com.google.gson.reflect.TypeToken<ArrayList<TableCity>> {

    final AgentApi owner;

    ArrayListTypeTokenB(AgentApi owner) {
        this.owner = owner;
    }

}
