/*
 * Gson type token that captures List<HouseSummary> so HouseListCallback can deserialize a generic
 * list; the held callback plays no part in the type.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HouseListTypeToken extends TypeToken<List<HouseSummary>> {
    final HouseListCallback callback;

    HouseListTypeToken(HouseListCallback callback) {
        this.callback = callback;
    }
}
