/*
 * Captures the AppointmentQuota type through Gson's TypeToken so getType() returns it for parsing.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import com.quavanor.mobile.ershoufang.agent.model.AppointmentQuota;

class ObjectTypeTokenC extends com.google.gson.reflect.TypeToken<AppointmentQuota> {

    final AgentApi owner;

    ObjectTypeTokenC(AgentApi owner) {
        this.owner = owner;
    }

}
