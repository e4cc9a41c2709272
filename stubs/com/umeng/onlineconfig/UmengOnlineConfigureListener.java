// Stand-in for the Umeng online-config service's listener (com.umeng.onlineconfig): receives the
// parameters as one JSON object after OnlineConfigAgent.updateOnlineConfig.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
