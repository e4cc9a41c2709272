package com.quavanor.mobile.ershoufang.agent.ui.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.Intermediary;

class MyAuthCompanyDataCallback implements DataCallback<ArrayList<Intermediary>> {
    final MyAuthCompanyActivity activity;

    MyAuthCompanyDataCallback(MyAuthCompanyActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onSuccess(ArrayList<Intermediary> intermediary,  String code, String msg) {
        // A null list keeps the previous results. A non-null list, even an empty one, replaces
        // them and refreshes the list.
        if (intermediary != null) {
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
