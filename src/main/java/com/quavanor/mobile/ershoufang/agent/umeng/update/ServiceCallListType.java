/*
 * Captures the generic type List<CityContact> so Gson can deserialize the service_call JSON.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import com.quavanor.mobile.ershoufang.agent.model.CityContact;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ServiceCallListType extends TypeToken<List<CityContact>> {
}
