package com.quavanor.mobile.ershoufang.agent.ui.activity;

import java.util.ArrayList;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.Intermediary;

class MyAuthCompanyDataCallback implements DataCallback<ArrayList<Intermediary>> {
    final MyAuthCompanyActivity activity;
    final String companyName;

    MyAuthCompanyDataCallback(MyAuthCompanyActivity activity) {
        this.activity = activity;
        this.companyName = activity.getInputCompanyName();
    }

    public void onStart() {
    }

    public void onSuccess(ArrayList<Intermediary> intermediary,  String code, String msg) {
        // A null list, or one for a name that the box no longer holds, keeps the previous results.
        // A non-null list, even an empty one, replaces them and refreshes the list.
        if (intermediary != null && TextUtils.equals(companyName, activity.getInputCompanyName())) {
            this.activity.companyList = intermediary;
            activity.updateList();
        }
    }

    public boolean onFailure(ArrayList<Intermediary> intermediary, String code, String msg) {
        return false;
    }

    public boolean onError(VolleyError errorMsg) {
        return false;
    }

    public void onFinish(boolean fromCache) {
    }
}
