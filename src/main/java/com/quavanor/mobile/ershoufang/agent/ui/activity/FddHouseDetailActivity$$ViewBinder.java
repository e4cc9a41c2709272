/*
 * Connects FddHouseDetailActivity's view fields to its layout through ButterKnife. bind uses the
 * Finder to look up each id in source and stores the cast view in the matching field on target.
 * unbind sets those same thirty fields back to null. Every lookup is required, so bind must run
 * only after a layout holding all these ids has been inflated. After unbind the fields read as
 * null, so it belongs at teardown.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CollapsibleTextView;
import com.quavanor.mobile.ershoufang.agent.ui.widget.FixedHeightListView;

/**
 * The bound T extends FddHouseDetailActivity lets bind and unbind write the activity's
 * package-private fields directly, so this class has to stay in the activity's package.
 */
public class FddHouseDetailActivity$$ViewBinder<T extends FddHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches, such as the activity or a root view. Each pair of
     * calls looks up one id and then casts it. The quoted text names the field in the exception
     * raised when the view is missing or is not of the cast type, so a layout lacking any of these
     * ids fails here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries a found view from findRequiredView
        // to castView.
        View view;
        view = finder.findRequiredView(source, R.id.fdd_house_topbar_surplus_count, "field 'mTopbarSurplusCount'");
        target.mTopbarSurplusCount = (TextView) finder.castView(view, R.id.fdd_house_topbar_surplus_count, "field 'mTopbarSurplusCount'");
        view = finder.findRequiredView(source, R.id.fdd_house_topbar_score, "field 'mTopbarScore'");
        target.mTopbarScore = (TextView) finder.castView(view, R.id.fdd_house_topbar_score, "field 'mTopbarScore'");
        view = finder.findRequiredView(source, R.id.fdd_house_topbar_rule, "field 'mTopbarRule'");
        target.mTopbarRule = (TextView) finder.castView(view, R.id.fdd_house_topbar_rule, "field 'mTopbarRule'");
        // The pager is cast to the support-library ViewPager, and the activity later resizes it
        // through its layout params and swaps its adapter. The layout element must therefore be
        // that class or a subclass.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_image_viewpager, "field 'mMainImageViewpager'");
        target.mMainImageViewpager = (ViewPager) finder.castView(view, R.id.fdd_house_detail_image_viewpager, "field 'mMainImageViewpager'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_page_index, "field 'mMainPageIndex'");
        target.mMainPageIndex = (TextView) finder.castView(view, R.id.fdd_house_detail_page_index, "field 'mMainPageIndex'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_price, "field 'mMainPrice'");
        target.mMainPrice = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_price, "field 'mMainPrice'");
        // The price-history list must be declared in the layout with the app's FixedHeightListView
        // class, or this cast fails.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_price_history_lv, "field 'mPriceHistoryLv'");
        target.mPriceHistoryLv = (FixedHeightListView) finder.castView(view, R.id.fdd_house_detail_info_price_history_lv, "field 'mPriceHistoryLv'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_contain, "field 'mContain'");
        target.mContain = (LinearLayout) finder.castView(view, R.id.fdd_house_detail_contain, "field 'mContain'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_subscribe, "field 'mBottomSubscribe'");
        target.mBottomSubscribe = (TextView) finder.castView(view, R.id.fdd_house_detail_subscribe, "field 'mBottomSubscribe'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_bottom_ll, "field 'mBottomLl'");
        target.mBottomLl = (LinearLayout) finder.castView(view, R.id.fdd_house_detail_bottom_ll, "field 'mBottomLl'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_floor, "field 'mMainFloor'");
        target.mMainFloor = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_floor, "field 'mMainFloor'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_face, "field 'mMainFace'");
        target.mMainFace = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_face, "field 'mMainFace'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_unit_price, "field 'mMainUnitPrice'");
        target.mMainUnitPrice = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_unit_price, "field 'mMainUnitPrice'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_page_desc, "field 'mMainPageDesc'");
        target.mMainPageDesc = (TextView) finder.castView(view, R.id.fdd_house_detail_page_desc, "field 'mMainPageDesc'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_housemodule, "field 'mMainHousemodule'");
        target.mMainHousemodule = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_housemodule, "field 'mMainHousemodule'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_area, "field 'mMainArea'");
        target.mMainArea = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_area, "field 'mMainArea'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_onsaletime, "field 'mMainOnsaletime'");
        target.mMainOnsaletime = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_onsaletime, "field 'mMainOnsaletime'");
        // The tag row container must be a LinearLayout; showTags clears it and adds its own
        // TextViews to it.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_tag_ll, "field 'mMainTagLl'");
        target.mMainTagLl = (LinearLayout) finder.castView(view, R.id.fdd_house_detail_info_main_tag_ll, "field 'mMainTagLl'");
        // This view must be a CollapsibleTextView because the activity calls setDesc and
        // setMaxLinesAndHideToggle on it, and a plain TextView has neither method.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_ownersay_tv, "field 'mOwnersayTv'");
        target.mOwnersayTv = (CollapsibleTextView) finder.castView(view, R.id.fdd_house_detail_info_ownersay_tv, "field 'mOwnersayTv'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_district, "field 'mMainDistrict'");
        target.mMainDistrict = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_district, "field 'mMainDistrict'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_subscribe, "field 'mMainSubscribe'");
        target.mMainSubscribe = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_subscribe, "field 'mMainSubscribe'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_house_type, "field 'mMainHouseType'");
        target.mMainHouseType = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_house_type, "field 'mMainHouseType'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_house_property, "field 'mMainHouseProperty'");
        target.mMainHouseProperty = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_house_property, "field 'mMainHouseProperty'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_house_completin_time, "field 'mMainHouseCompletinTime'");
        target.mMainHouseCompletinTime = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_house_completin_time, "field 'mMainHouseCompletinTime'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_main_houseid, "field 'mMainHouseid'");
        target.mMainHouseid = (TextView) finder.castView(view, R.id.fdd_house_detail_info_main_houseid, "field 'mMainHouseid'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_info_base_address, "field 'mHouseAddress'");
        target.mHouseAddress = (TextView) finder.castView(view, R.id.fdd_house_detail_info_base_address, "field 'mHouseAddress'");
        // Ids need not match field names. This one binds the remaining-subscribe count text that
        // the activity refreshes in both onResume and showHouse.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_remain_subscribe_num_tv, "field 'mFddHouseDetailRemainSubscribeNumTv'");
        target.mFddHouseDetailRemainSubscribeNumTv = (TextView) finder.castView(view, R.id.fdd_house_detail_remain_subscribe_num_tv, "field 'mFddHouseDetailRemainSubscribeNumTv'");
        // Binds the page-description strip, which showPageImages hides when there are no images
        // and shows otherwise.
        view = finder.findRequiredView(source, R.id.fdd_house_detail_page_desc_ll, "field 'mFddHouseDetailPageDescLl'");
        target.mFddHouseDetailPageDescLl = (LinearLayout) finder.castView(view, R.id.fdd_house_detail_page_desc_ll, "field 'mFddHouseDetailPageDescLl'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_report, "field 'mFddHouseDetailReport'");
        target.mFddHouseDetailReport = (TextView) finder.castView(view, R.id.fdd_house_detail_report, "field 'mFddHouseDetailReport'");
        view = finder.findRequiredView(source, R.id.fdd_house_detail_collect, "field 'mFddHouseDetailCollect'");
        target.mFddHouseDetailCollect = (TextView) finder.castView(view, R.id.fdd_house_detail_collect, "field 'mFddHouseDetailCollect'");
    }

    /**
     * Clears every field bind assigned, in the same order, so the activity no longer holds the
     * views. Any field added to bind needs a matching null here, and code that touches these
     * fields after unbind will see null.
     */
    @Override public void unbind(T target) {
        target.mTopbarSurplusCount = null;
        target.mTopbarScore = null;
        target.mTopbarRule = null;
        target.mMainImageViewpager = null;
        target.mMainPageIndex = null;
        target.mMainPrice = null;
        target.mPriceHistoryLv = null;
        target.mContain = null;
        target.mBottomSubscribe = null;
        target.mBottomLl = null;
        target.mMainFloor = null;
        target.mMainFace = null;
        target.mMainUnitPrice = null;
        target.mMainPageDesc = null;
        target.mMainHousemodule = null;
        target.mMainArea = null;
        target.mMainOnsaletime = null;
        target.mMainTagLl = null;
        target.mOwnersayTv = null;
        target.mMainDistrict = null;
        target.mMainSubscribe = null;
        target.mMainHouseType = null;
        target.mMainHouseProperty = null;
        target.mMainHouseCompletinTime = null;
        target.mMainHouseid = null;
        target.mHouseAddress = null;
        target.mFddHouseDetailRemainSubscribeNumTv = null;
        target.mFddHouseDetailPageDescLl = null;
        target.mFddHouseDetailReport = null;
        target.mFddHouseDetailCollect = null;
    }
}
