/*
 * Loads the city list behind a progress dialog with the same steps as the first-load callback. A
 * successful reply replaces cityList and calls showCityList(true). A failure or error calls
 * showCityList(false), and onFinish dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import java.util.ArrayList;

class SelectCityReloadCallback implements DataCallback<ArrayList<TableCity>> {
   final SelectCityActivity activity;

   SelectCityReloadCallback(SelectCityActivity activity) {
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
