/*
 * Keeps the house detail gallery's caption and position counter in step with the ViewPager. On
 * each page selection it looks up the image through the pager's GalleryPagerAdapter. It then
 * writes the image's description and a 1-based index over the real image count.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.support.v4.view.ViewPager;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;

class HouseDetailPageChangeListener implements ViewPager.OnPageChangeListener {

	final FddHouseDetailActivity activity;

	HouseDetailPageChangeListener(FddHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The cast requires the pager's adapter to be a GalleryPagerAdapter; any other adapter
		// throws ClassCastException.
		GalleryPagerAdapter adapter = (GalleryPagerAdapter) activity.mMainImageViewpager.getAdapter();
		HouseImage image = adapter.getImage(arg0);
		activity.mMainPageDesc.setText(image.getDescripe());
		// Example: if the adapter maps the selected pager position to real position 2 of 5 images,
		// the counter reads 3/5.
		activity.mMainPageIndex.setText((adapter.getRealPosition(arg0) + 1) + "/" + adapter.getRealCount());
	}
}
