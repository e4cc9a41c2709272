/*
 * Shows house images full-screen in a ViewPager, starting at an index passed in the intent. A
 * title of the form "n/total" and a description line follow the current page. onCreate runs a
 * fixed order: read the extras, find the views and configure the pager, set the description, then
 * attach or refresh the adapter and set the title. GalleryPagerAdapter maps between pager
 * positions and list indices: getStartPosition offsets the first page, and getRealPosition and
 * getRealCount turn a pager position back into an image index and count. Subclasses can supply
 * their own layout through getLayoutId.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

import java.util.ArrayList;

public class LargeImageBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    public static final String IMAGE_INDEX = "image_index";
    public static final String IMAGE_ARRAY = "image_array";

    /**
     * Boxed, but always set from getIntExtra with a default of 0 when an intent is present.
     */
    protected Integer currentIndex;
    private TextView descriptionView;
    /**
     * Starts empty, but readIntentExtras replaces it with the intent's list, which is null when
     * IMAGE_ARRAY is absent. The null checks below handle that case.
     */
    private ArrayList<HouseImage> images = new ArrayList<HouseImage>();

    private GalleryPagerAdapter pagerAdapter;

    /**
     * Overridable so that a subclass can use a different layout, as long as it still has the ids
     * looked up here.
     */
    protected int getLayoutId() {
        return R.layout.activity_large_image_browse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Extras must be read first, because the later steps use currentIndex and images.
        readIntentExtras();
        initViewPager();
        updateDescription();
        refreshViews();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra(IMAGE_INDEX, 0);
            // Unchecked cast of the serialized extra. The list arrives as the sender's ArrayList
            // of HouseImage.
            images = (ArrayList<HouseImage>) getIntent().getSerializableExtra(IMAGE_ARRAY);
        }
    }

    public void initViewPager() {
        // Found here, before updateDescription and refreshViews both write to it.
        descriptionView = (TextView) findViewById(R.id.tv_descripe);

        viewPager = (ViewPager) findViewById(R.id.vpImage);
        // Keeps one page on each side of the current one alive. The 40 is a pixel gap between
        // pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(40);
        viewPager.addOnPageChangeListener(this);
    }

    public void updateDescription() {
        if (images == null || images.size() == 0) {
            descriptionView.setVisibility(View.GONE);
        } else {
            // Uses currentIndex directly as a list index. refreshViews then overwrites this text
            // using the adapter-mapped index.
            descriptionView.setText(images.get(currentIndex).getDescripe());
        }
    }

    private void refreshViews() {
        // The adapter must exist before the title is built, because the title calls
        // pagerAdapter.getRealPosition.
        setupAdapter();
        if (images == null || images.size() == 0) {
            // With no images, only the title is changed. The description was already hidden by
            // updateDescription.
            titleBar.setTitleContent("无图片");
        } else {
            // get initial friendly position
            titleBar.setLeftTitle(
                    pagerAdapter.getRealPosition(currentIndex) + 1 + "/" + images.size()
            );
            descriptionView.setText(
                    images.get(pagerAdapter.getRealPosition(currentIndex)).getDescripe());
        }
    }

    private void setupAdapter() {
        PagerAdapter adapter = viewPager.getAdapter();
        // The first call creates the adapter and jumps to currentIndex, offset by the adapter's
        // start position; later calls swap in the list and notify the adapter.
        if (adapter == null) {
            pagerAdapter = new GalleryPagerAdapter(this, getImages(), true, false, 2);
            viewPager.setAdapter(pagerAdapter);
            // Applies the adapter's start offset, so currentIndex 0 opens on the adapter's start
            // position rather than on pager item 0.
            viewPager.setCurrentItem(pagerAdapter.getStartPosition() + currentIndex);
        } else {
            GalleryPagerAdapter gpa = (GalleryPagerAdapter)adapter;
            // Reuses the existing adapter. getImages returns the same list field, so this
            // re-points it at the current list before notifying.
            gpa.setImages(getImages());
            gpa.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public int getDisplayPosition() {
        // Raw pager index plus one, without the getRealPosition mapping that the title uses.
        return viewPager.getCurrentItem() + 1;
    }

    @Override
    public void onPageSelected(int position) {
        // Run on every page change. It maps the pager position to an image index, and uses
        // getRealCount rather than images.size() for the total.
        titleBar.setLeftTitle(
                pagerAdapter.getRealPosition(position) + 1 + "/" + pagerAdapter.getRealCount()
        );
        descriptionView.setText(images.get(pagerAdapter.getRealPosition(position)).getDescripe());
    }

    /**
     * 获取所有图片
     */
    protected ArrayList<HouseImage> getImages() {
        // Returns the field itself, so the adapter and this activity share one list.
        return images;
    }

    protected int getImageCount() {
        // Counts whatever list readIntentExtras left in the field.
        return images.size();
    }
}
