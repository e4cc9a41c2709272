/*
 * Run on a worker thread by CityDataCallback: records the city's id as the selected city, then
 * saves that city.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class CityDataSaveTask implements Runnable {
    final CityDataCallback callback;

    CityDataSaveTask(CityDataCallback callback) {
        this.callback = callback;
    }

    public void run() {
        AgentPrefs.getInstance().setSelectedCityId(this.callback.city.getCityId());
        this.callback.city.save();
    }
}
