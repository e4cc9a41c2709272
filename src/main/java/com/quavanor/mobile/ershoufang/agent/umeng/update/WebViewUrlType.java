/*
 * Gson type token for reading one AgentGuide from the webview_url value.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.google.gson.reflect.TypeToken;

final class WebViewUrlType extends TypeToken<AgentGuide> {
}
