/*
 * Handles the response to the basic-info submission made from PublishHouseBasicActivity. onStart
 * shows a progress dialog. A non-null success response copies the fields collected on that screen,
 * plus the city selected in AgentPrefs, into a new HouseInfo. The HouseInfo is passed as a
 * serializable extra to PublishHouseDetailActivity. onFinish dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class BasicSubmitCallback implements DataCallback<String> {
    final PublishHouseBasicActivity activity;

    BasicSubmitCallback(PublishHouseBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取数据");
    }

    @Override
    public void onSuccess(String responseData, String clientData, String serverData) {
        // A null response skips navigation entirely, so dismissing the dialog is then left to
        // onFinish.
        if (responseData != null) {
            activity.dismissProgressDialog();
            // The city is read from the stored preference at this moment, not from the activity.
            long cityId = AgentPrefs.getInstance().getSelectedCityId();
            Intent intent = new Intent();
            HouseInfo houseInfo = new HouseInfo();
            houseInfo.setCellName(activity.cellName);
            houseInfo.setCellId(activity.cellId);
            houseInfo.setBuildingNum(activity.buildingNum);
            houseInfo.setRoomNum(activity.roomNum);
            houseInfo.setLinkman(activity.contractorName);
            houseInfo.setLinkmanPhone(activity.contractorNum);
            houseInfo.setProxyPicUrl(activity.proxyPictures);
            houseInfo.setCityId(cityId);
            Bundle bundle = new Bundle();
            // The receiving screen has to read this object back under the same "basevo" key.
            bundle.putSerializable("basevo", houseInfo);
            intent.putExtras(bundle);
            intent.setClass(activity, PublishHouseDetailActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public boolean onFailure(String responseData, String clientData, String serverData) {
        return false;
    }

    @Override
    public boolean onError(com.android.volley.VolleyError error) {
        return false;
    }

    @Override
    public void onFinish(boolean success) {
        activity.dismissProgressDialog();
    }
}
