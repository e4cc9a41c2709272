/*
 * Fetches a chosen city's district data and passes the save to a background thread. The first
 * element of the returned list supplies the districts, which are attached to the chosen city. A
 * non-empty set starts CitySaveRunnable, which persists the city and then posts
 * CityRefreshRunnable back to the UI.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches district data for the chosen city. On success, closing the dialog is left to the save
 * path or the empty branch, since onFinish closes it only after a failure.
 */
class CitySaveCallback implements DataCallback<ArrayList<TableCity>> {
   final SelectCityActivity activity;
   final TableCity city;

   CitySaveCallback(SelectCityActivity activity, TableCity city) {
      this.activity = activity;
      this.city = city;
   }

   @Override
   public void onStart() {
      this.activity.showProgressDialog("数据保存中...");
   }

   @Override
   public void onSuccess(ArrayList<TableCity> cityList, String code, String message) {
      List<TableDistrict> districts = null;
      // Only element 0 is read; a null or empty list leaves districts null, which leads to the
      // error branch.
      if (cityList != null && cityList.size() > 0) {
         districts = cityList.get(0).getDistricts();
      }

      this.city.setDistricts(districts);
      if (districts != null && districts.size() > 0) {
         (new Thread(new CitySaveRunnable(this))).start();
      } else {
         this.activity.dismissProgressDialog();
         // Duration 1 is Toast.LENGTH_LONG.
         Toast.makeText(this.activity, "城市数据获取失败，请重试!", 1).show();
      }

   }

   @Override
   public boolean onFailure(ArrayList<TableCity> cityList, String code, String message) {
      return false;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      return false;
   }

   @Override
   public void onFinish(boolean success) {
      if (!success) this.activity.dismissProgressDialog();
   }
}
