/*
 * UI step that ends a city save. It closes the progress dialog, then opens region selection for
 * the saved city when fromAuth is set, or otherwise goes to the main screen.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class CityRefreshRunnable implements Runnable {
   final CitySaveRunnable parent;

   CityRefreshRunnable(CitySaveRunnable parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.parent.activity.dismissProgressDialog();
      if (this.parent.parent.activity.fromAuth) {
         this.parent.parent.activity.selectedCity = this.parent.parent.city;
         this.parent.parent.activity.goToSelectRegion(this.parent.parent.city.getCityId());
      } else {
         this.parent.parent.activity.goToMain();
      }

   }
}
