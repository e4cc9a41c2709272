/*
 * Loads the city list for the city picker behind a progress dialog. A successful reply replaces
 * the activity's cityList and shows it. A failure or network error calls showCityList(false)
 * instead, and onFinish dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import java.util.ArrayList;

class SelectCityLoadCallback implements DataCallback<ArrayList<TableCity>> {
   final SelectCityActivity activity;

   SelectCityLoadCallback(SelectCityActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
      this.activity.showProgressDialog("加载城市信息");
   }

   @Override
   public void onSuccess(ArrayList<TableCity> cityList, String code, String message) {
      // The reply is stored as given, with no null or empty check here.
      activity.cityList = cityList;
      activity.showCityList(true);
   }

   @Override
   public boolean onFailure(ArrayList<TableCity> cityList, String code, String message) {
      activity.showCityList(false);
      return false;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      activity.showCityList(false);
      return false;
   }

   @Override
   public void onFinish(boolean success) {
      activity.dismissProgressDialog();
   }
}
