/*
 * Handles the follow/unfollow response for FddHouseDetailActivity. On success it flips
 * houseDetail.isCollected between 1 and 2. It then redraws the collect button's top icon and label
 * from the new value and toasts which action succeeded. The progress dialog opened in onStart is
 * closed in onFinish. onFailure and onError return false without changing the button.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

class FollowHouseCallback implements DataCallback<String>{
        
        final FddHouseDetailActivity activity;
        

        FollowHouseCallback(FddHouseDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            activity.showProgressDialog("正在关注房源...");
        }

        @Override
        public void onSuccess(String result, String url, String statusCode) {
            String tipStr = "关注成功";
            //  1为已收藏 ， 2移除收藏
            if (activity.houseDetail.isCollected == 1) {
                activity.houseDetail.isCollected = 2;
                tipStr = "取消关注成功";
            }else{
                activity.houseDetail.isCollected = 1;
            }
            // Branches on the value just flipped. A value of 1 means the house is now followed, so
            // the button offers 取消关注 with the focused icon. Any other value restores 关注 with the
            // plain icon.
            if (activity.houseDetail.isCollected == 1) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_focused);
                // setCompoundDrawables draws with the drawable's current bounds, so they are first
                // set to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.mFddHouseDetailCollect.setCompoundDrawables(null, drawable, null, null);
                activity.mFddHouseDetailCollect.setText("取消关注");
            }else {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_focus);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.mFddHouseDetailCollect.setCompoundDrawables(null, drawable, null, null);
                activity.mFddHouseDetailCollect.setText("关注");
            }
            Toast.makeText(activity, tipStr, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onFailure(String data, String url, String statusCode) {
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
