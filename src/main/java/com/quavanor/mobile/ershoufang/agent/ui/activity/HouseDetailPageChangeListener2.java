/*
 * Keeps the caption and the "current/total" counter under the main image pager in step with the
 * selected page. The values come from the GalleryPagerAdapter, which maps pager positions to real
 * images.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.support.v4.view.ViewPager;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;

class HouseDetailPageChangeListener2 implements ViewPager.OnPageChangeListener {

    final MyHouseDetailActivity activity;

    HouseDetailPageChangeListener2(MyHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        GalleryPagerAdapter adapter = (GalleryPagerAdapter) activity.mMainImageViewpager.getAdapter();
        // arg0 is the pager position. getImage and getRealPosition turn it into an image and an
        // index among the real images.
        HouseImage houseImage = adapter.getImage(arg0);

        // 显示图片描述
        activity.fddHouseDetailPageDesc.setText(houseImage.getDescripe());

        // 显示当前图片位置/图片总数
        activity.fddHouseDetailPageIndex.setText(
                adapter.getRealPosition(arg0) + 1 + "/" + adapter.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
