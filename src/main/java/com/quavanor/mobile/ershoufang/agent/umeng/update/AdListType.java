/*
 * Captures the generic type List<AdInfo> so Gson can deserialize the ad list JSON.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import com.quavanor.mobile.ershoufang.agent.model.AdInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdListType extends TypeToken<List<AdInfo>> {
}
