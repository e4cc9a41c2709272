/*
 * Connects each view field of MyHouseDetailActivity to a view found in a source object, and clears
 * those fields again. bind looks up every id with findRequiredView, which throws if the view is
 * absent, then uses castView to convert it to the field's declared type and stores it on the
 * target. unbind sets the same 52 fields to null in the same order. Any field added to or removed
 * from the activity's bound views has to change in both methods, or one side will touch a field
 * the other does not.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Typed on T extends MyHouseDetailActivity, so the same binder can also serve subclasses of the
 * activity. It writes the fields directly, so each bound field has to stay visible from this
 * package, as the activity's package-private fields are.
 */
public class MyHouseDetailActivity$$ViewBinder<T extends MyHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done;
   * target receives the views. Lookups run one after another, and the first missing or wrongly
   * typed view throws. The fields before it are then already set, and those after it stay
   * untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is held only between a findRequiredView
    // call and the castView that follows it.
    View view;
    // The quoted text names the field this lookup is for and goes into the error raised when the
    // id is missing from source. Keeping it equal to the field name keeps such failures traceable.
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    // castView converts the found View to the field's declared type, here a TextView. A view of an
    // unrelated class under this id makes the call fail rather than store a wrong type.
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.ll_title_left_container, "field 'llTitleLeftContainer'");
    target.llTitleLeftContainer = finder.castView(view, R.id.ll_title_left_container, "field 'llTitleLeftContainer'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_title_center, "field 'ivTitleCenter'");
    target.ivTitleCenter = finder.castView(view, R.id.iv_title_center, "field 'ivTitleCenter'");
    view = finder.findRequiredView(source, R.id.ll_title_center_container, "field 'llTitleCenterContainer'");
    target.llTitleCenterContainer = finder.castView(view, R.id.ll_title_center_container, "field 'llTitleCenterContainer'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_title_right_container, "field 'llTitleRightContainer'");
    target.llTitleRightContainer = finder.castView(view, R.id.ll_title_right_container, "field 'llTitleRightContainer'");
    // MyHouseDetailActivity.setupViewPager reads this field's layout params and adds a page
    // listener to it, and updateImages sets its adapter. Those calls rely on this assignment
    // having run first.
    view = finder.findRequiredView(source, R.id.fdd_house_detail_image_viewpager, "field 'mMainImageViewpager'");
    target.mMainImageViewpager = finder.castView(view, R.id.fdd_house_detail_image_viewpager, "field 'mMainImageViewpager'");
    view = finder.findRequiredView(source, R.id.fdd_house_detail_page_desc, "field 'fddHouseDetailPageDesc'");
    target.fddHouseDetailPageDesc = finder.castView(view, R.id.fdd_house_detail_page_desc, "field 'fddHouseDetailPageDesc'");
    view = finder.findRequiredView(source, R.id.fdd_house_detail_page_index, "field 'fddHouseDetailPageIndex'");
    target.fddHouseDetailPageIndex = finder.castView(view, R.id.fdd_house_detail_page_index, "field 'fddHouseDetailPageIndex'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_per_price_tag, "field 'tvPerPriceTag'");
    target.tvPerPriceTag = finder.castView(view, R.id.tv_per_price_tag, "field 'tvPerPriceTag'");
    view = finder.findRequiredView(source, R.id.tv_per_price, "field 'tvPerPrice'");
    target.tvPerPrice = finder.castView(view, R.id.tv_per_price, "field 'tvPerPrice'");
    view = finder.findRequiredView(source, R.id.tv_floor_tag, "field 'tvFloorTag'");
    target.tvFloorTag = finder.castView(view, R.id.tv_floor_tag, "field 'tvFloorTag'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor'");
    target.tvFloor = finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.tv_type_tag, "field 'tvTypeTag'");
    target.tvTypeTag = finder.castView(view, R.id.tv_type_tag, "field 'tvTypeTag'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_finish_tag, "field 'tvFinishTag'");
    target.tvFinishTag = finder.castView(view, R.id.tv_finish_tag, "field 'tvFinishTag'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.tv_heading_tag, "field 'tvHeadingTag'");
    target.tvHeadingTag = finder.castView(view, R.id.tv_heading_tag, "field 'tvHeadingTag'");
    view = finder.findRequiredView(source, R.id.tv_heading, "field 'tvHeading'");
    target.tvHeading = finder.castView(view, R.id.tv_heading, "field 'tvHeading'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_chanquan_tag, "field 'tvChanquanTag'");
    target.tvChanquanTag = finder.castView(view, R.id.tv_chanquan_tag, "field 'tvChanquanTag'");
    view = finder.findRequiredView(source, R.id.tv_chanquan, "field 'tvChanquan'");
    target.tvChanquan = finder.castView(view, R.id.tv_chanquan, "field 'tvChanquan'");
    view = finder.findRequiredView(source, R.id.tv_house_id_tag, "field 'tvHouseIdTag'");
    target.tvHouseIdTag = finder.castView(view, R.id.tv_house_id_tag, "field 'tvHouseIdTag'");
    view = finder.findRequiredView(source, R.id.tv_house_id, "field 'tvHouseId'");
    target.tvHouseId = finder.castView(view, R.id.tv_house_id, "field 'tvHouseId'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ll_my_house_info, "field 'llMyHouseInfo'");
    target.llMyHouseInfo = finder.castView(view, R.id.ll_my_house_info, "field 'llMyHouseInfo'");
    view = finder.findRequiredView(source, R.id.tv_follow_deadline, "field 'tvFollowDeadline'");
    target.tvFollowDeadline = finder.castView(view, R.id.tv_follow_deadline, "field 'tvFollowDeadline'");
    // Both list fields, elList here and cusList below, are FixedHeightListView. The activity swaps
    // each with an empty-state view, llNoData or tvNoCustomer, so all four ids must be present in
    // the layout.
    view = finder.findRequiredView(source, R.id.el_list, "field 'elList'");
    target.elList = finder.castView(view, R.id.el_list, "field 'elList'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // The id lv_customer is stored in the field cusList. Id and field name differ here, so the
    // description text is the link between them when a lookup fails.
    view = finder.findRequiredView(source, R.id.lv_customer, "field 'cusList'");
    target.cusList = finder.castView(view, R.id.lv_customer, "field 'cusList'");
    view = finder.findRequiredView(source, R.id.tv_no_customer, "field 'tvNoCustomer'");
    target.tvNoCustomer = finder.castView(view, R.id.tv_no_customer, "field 'tvNoCustomer'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mMainTagLl'");
    target.mMainTagLl = finder.castView(view, R.id.ll_tags, "field 'mMainTagLl'");
    view = finder.findRequiredView(source, R.id.tv_xiajia, "field 'tvXiajia'");
    target.tvXiajia = finder.castView(view, R.id.tv_xiajia, "field 'tvXiajia'");
    view = finder.findRequiredView(source, R.id.tv_shangjia, "field 'tvShangjia'");
    target.tvShangjia = finder.castView(view, R.id.tv_shangjia, "field 'tvShangjia'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_bankuai, "field 'tvBankuai'");
    target.tvBankuai = finder.castView(view, R.id.tv_bankuai, "field 'tvBankuai'");
    view = finder.findRequiredView(source, R.id.tv_appoint_num, "field 'tvAppointNum'");
    target.tvAppointNum = finder.castView(view, R.id.tv_appoint_num, "field 'tvAppointNum'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_edit2, "field 'tvEdit2'");
    target.tvEdit2 = finder.castView(view, R.id.tv_edit2, "field 'tvEdit2'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    // The four tag image views from here on are switched on and off by bindHouseDetail according
    // to the house status. Each must exist in the layout even while hidden, because a required
    // lookup fails on a missing id whatever its visibility.
    view = finder.findRequiredView(source, R.id.tag_yishangjia, "field 'tagYiShangJia'");
    target.tagYiShangJia = finder.castView(view, R.id.tag_yishangjia, "field 'tagYiShangJia'");
    view = finder.findRequiredView(source, R.id.tag_shenhe_fail, "field 'tagShenHeFail'");
    target.tagShenHeFail = finder.castView(view, R.id.tag_shenhe_fail, "field 'tagShenHeFail'");
    view = finder.findRequiredView(source, R.id.tag_yixiajia, "field 'tagYiXiaJia'");
    target.tagYiXiaJia = finder.castView(view, R.id.tag_yixiajia, "field 'tagYiXiaJia'");
    view = finder.findRequiredView(source, R.id.tag_daishenhe, "field 'tagDaiShenHe'");
    target.tagDaiShenHe = finder.castView(view, R.id.tag_daishenhe, "field 'tagDaiShenHe'");
    // The description view is cast to the library's ExpandableTextView, so the layout must use
    // that class, or a subclass of it, for this id.
    view = finder.findRequiredView(source, R.id.et_house_describe_expand_text_view, "field 'expandTextView'");
    target.expandTextView = finder.castView(view, R.id.et_house_describe_expand_text_view, "field 'expandTextView'");
    view = finder.findRequiredView(source, R.id.my_house_detail_page_desc_ll, "field 'mMyHouseDetailPageDescLl'");
    // mMyHouseDetailPageDescLl, the row updateImages shows or hides, is bound last. The order of
    // lookups only matters when one of them fails.
    target.mMyHouseDetailPageDescLl = finder.castView(view, R.id.my_house_detail_page_desc_ll, "field 'mMyHouseDetailPageDescLl'");
  }

  /**
   * Sets every field that bind filled back to null, so the target no longer refers to these views
   * after unbinding. The views themselves are not changed.
   */
  @Override public void unbind(T target) {
    // After this, any activity method that reads these fields, such as bindHouseDetail or
    // updateImages, would meet null views.
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeftContainer = null;
    target.tvTitleCenter = null;
    target.ivTitleCenter = null;
    target.llTitleCenterContainer = null;
    target.tvTitleRight = null;
    target.llTitleRightContainer = null;
    target.mMainImageViewpager = null;
    target.fddHouseDetailPageDesc = null;
    target.fddHouseDetailPageIndex = null;
    target.tvTotalPrice = null;
    target.tvPerPriceTag = null;
    target.tvPerPrice = null;
    target.tvFloorTag = null;
    target.tvFloor = null;
    target.tvTypeTag = null;
    target.tvType = null;
    target.tvFinishTag = null;
    target.tvFinish = null;
    target.tvHeadingTag = null;
    target.tvHeading = null;
    target.tvPublishTime = null;
    target.tvArea = null;
    target.tvChanquanTag = null;
    target.tvChanquan = null;
    target.tvHouseIdTag = null;
    target.tvHouseId = null;
    target.tvTag = null;
    target.llMyHouseInfo = null;
    target.tvFollowDeadline = null;
    target.elList = null;
    target.llNoData = null;
    target.cusList = null;
    target.tvNoCustomer = null;
    target.mMainTagLl = null;
    target.tvXiajia = null;
    target.tvShangjia = null;
    target.tvEdit = null;
    target.tvFollow = null;
    target.tvHouseType = null;
    target.tvBankuai = null;
    target.tvAppointNum = null;
    target.tvAdd = null;
    target.tvEdit2 = null;
    target.llNormal = null;
    target.tagYiShangJia = null;
    target.tagShenHeFail = null;
    target.tagYiXiaJia = null;
    target.tagDaiShenHe = null;
    target.expandTextView = null;
    target.mMyHouseDetailPageDescLl = null;
  }
}
