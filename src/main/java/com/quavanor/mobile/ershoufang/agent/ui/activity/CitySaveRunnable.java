/*
 * Background step of the city save. It stores the selected city id in preferences, saves the city,
 * then posts the UI follow-up.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class CitySaveRunnable implements Runnable {
   final CitySaveCallback parent;

   CitySaveRunnable(CitySaveCallback parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      AgentPrefs.getInstance().setSelectedCityId(this.parent.city.getCityId());
      this.parent.city.save();
      // View.post runs CityRefreshRunnable on the UI thread.
      this.parent.activity.mListView.post(new CityRefreshRunnable(this));
   }
}
