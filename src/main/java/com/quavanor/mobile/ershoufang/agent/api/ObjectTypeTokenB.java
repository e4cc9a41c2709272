/*
 * Captures the HouseDetail type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;

class ObjectTypeTokenB extends com.google.gson.reflect.TypeToken<HouseDetail> {

    final AgentApi owner;

    ObjectTypeTokenB(AgentApi owner) {
        this.owner = owner;
    }

}
