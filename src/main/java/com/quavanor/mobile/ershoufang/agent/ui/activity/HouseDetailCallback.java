/*
 * Receives the parsed HouseDetail for FddHouseDetailActivity. onStart shows a loading dialog and
 * onFinish dismisses it. In between, onSuccess stores the result on the activity, copies its
 * houseImages into imageList for the large-image browser and calls showHouse to render it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

class HouseDetailCallback implements DataCallback<HouseDetail>{
        
        final FddHouseDetailActivity activity;

        HouseDetailCallback(FddHouseDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            activity.showProgressDialog("正在加载数据");
        }

        @Override
        public void onSuccess(HouseDetail result, String url, String statusCode) {
            // The result is assigned even when null, replacing any earlier detail. In that case
            // only the image list copy and the showHouse call are skipped.
            activity.houseDetail = result;
            if(activity.houseDetail != null) {
            	activity.imageList = activity.houseDetail.houseImages;
            	// Logs the id of the thread that runs onSuccess, under the detail activity's tag.
            	LogUtils.logDebug(FddHouseDetailActivity.TAG, Thread.currentThread().getId()+"");
            	activity.showHouse(activity.houseDetail);
            }
        }

        @Override
        public boolean onFailure(HouseDetail data, String url, String statusCode) {
            return false;
        }

        @Override
        public boolean onError(com.android.volley.VolleyError error) {
            return false;
        }

        @Override
        public void onFinish(boolean timeout) {
        	activity.dismissProgressDialog();
        }
    }
