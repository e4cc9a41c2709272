/*
 * Captures String; GsonRequest compares its getType() to pass "data" through unparsed.
 */
package com.quavanor.mobile.ershoufang.agent.api;

class StringTypeTokenD extends com.google.gson.reflect.TypeToken<String> {

    final GsonRequest owner;

    StringTypeTokenD(GsonRequest owner) {
        this.owner = owner;
    }

}
