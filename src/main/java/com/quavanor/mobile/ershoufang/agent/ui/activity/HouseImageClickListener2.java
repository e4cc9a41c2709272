/*
 * Opens LargeImageBrowseActivity for the tapped gallery image. It passes the tapped index and the
 * activity's full image list.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;

class HouseImageClickListener2 implements GalleryPagerAdapter.GalleryPageClickListener {

    final MyHouseDetailActivity activity;

    HouseImageClickListener2(MyHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int index) {
        Intent intent = new Intent(activity, LargeImageBrowseActivity.class);
        intent.putExtra("image_index", index);
        // imageList is filled by HouseDetailCallback2. Before details load it may be null, and
        // that null is what gets passed.
        intent.putExtra("image_array", activity.imageList);
        activity.startActivity(intent);
    }
}
