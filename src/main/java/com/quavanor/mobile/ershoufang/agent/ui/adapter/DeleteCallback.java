/*
 * Reacts to the delete request's lifecycle by showing and hiding a progress dialog on the hosting
 * screen. On success it shows a toast and reloads the house list. The adapter's context is cast to
 * MyHouseActivity, so the adapter must have been created with that activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;

class DeleteCallback implements DataCallback<String> {
    final ConfirmDeleteClickListener parent;

    DeleteCallback(ConfirmDeleteClickListener confirmDeleteClickListener) {
        parent = confirmDeleteClickListener;
    }

    @Override
    public void onStart() {
        ((MyHouseActivity) parent.parent.adapter.context).showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String errno, String errmsg, String response) {
        // onSuccess leaves the progress dialog up; only onFailure, onError and onFinish dismiss
        // it.
        Toast.makeText(parent.parent.adapter.context, "删除成功！", Toast.LENGTH_SHORT).show();
        ((MyHouseActivity) parent.parent.adapter.context).reloadHouses();
    }

    @Override
    public boolean onFailure(String errno, String errmsg, String response) {
        ((MyHouseActivity) parent.parent.adapter.context).dismissProgressDialog();
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError error) {
        ((MyHouseActivity) parent.parent.adapter.context).dismissProgressDialog();
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        ((MyHouseActivity) parent.parent.adapter.context).dismissProgressDialog();
    }
}
