/*
 * Opens LargeImageBrowseActivity when a gallery page is tapped. It passes the tapped position and
 * the activity's imageList as intent extras.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;

class HouseImageClickListener implements GalleryPagerAdapter.GalleryPageClickListener {
        
        final FddHouseDetailActivity activity;

        HouseImageClickListener(FddHouseDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {
            // 查看大图
            Intent intent = new Intent(activity, LargeImageBrowseActivity.class);
            intent.putExtra("image_index", position);
            // Sends whatever imageList holds at tap time; HouseDetailCallback fills it when a
            // non-null detail arrives.
            intent.putExtra("image_array", activity.imageList);
            activity.startActivity(intent);
        }
    }
