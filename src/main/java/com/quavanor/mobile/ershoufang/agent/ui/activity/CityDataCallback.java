/*
 * Receives a city list from a request made on the login screen, copies the districts of the list's
 * first entry onto the city given at construction, and hands saving to a background
 * CityDataSaveTask when there is at least one district.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.config.AppFlags;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class CityDataCallback implements DataCallback<ArrayList<TableCity>> {
    final LoginActivity activity;
    final TableCity city;

    CityDataCallback(LoginActivity activity, TableCity city) {
        this.activity = activity;
        this.city = city;
    }

    public void onStart() {
    }

    public void onSuccess(ArrayList<TableCity> cityList, String code, String msg) {
        if (AppFlags.IS_DEBUG)
            Log.d("cityData", new Gson().toJson(cityList).toString());

        // Districts stay null for a null or empty list, so the city is then given null districts
        // rather than left unchanged.
        List<TableDistrict> districts = null;
        if ((cityList != null) && (cityList.size() > 0)) {
            districts = ((TableCity) cityList.get(0)).getDistricts();
        }
        this.city.setDistricts(districts);
        // Saving runs on a new thread, so the calling thread does not wait for it; nothing is
        // saved when the district list is null or empty.
        if ((districts != null) && (districts.size() > 0))
            new Thread(new CityDataSaveTask(this)).start();
    }

    public boolean onFailure(ArrayList<TableCity> cityList, final String code, final String msg) {
        return true;
    }

    public boolean onError(VolleyError errorMsg) {
        return true;
    }

    public void onFinish(boolean fromCache) {
    }
}
