/*
 * Connects each view field of PublishHouseBasicActivity to its widget. bind looks up every layout
 * id in the given source, casts the view to the field's type and stores it on the target. unbind
 * sets the same 23 fields back to null. Both methods must cover exactly the fields carrying @Bind
 * in the activity, and bind has to run before the activity touches any of them, which the activity
 * ensures by calling ButterKnife.bind at the start of onCreate.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class PublishHouseBasicActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseBasicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself. Each field
   * takes two steps. findRequiredView fails with an error naming the quoted field if the id is
   * absent, so a layout missing any of these ids stops binding. castView then fails, again naming
   * the field, if the widget's class does not fit the declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because its value only matters between a find and the
    // cast right after it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_cell_name, "field 'tvCellName'");
    target.tvCellName = finder.castView(view, R.id.tv_cell_name, "field 'tvCellName'");
    view = finder.findRequiredView(source, R.id.et_room_num, "field 'etRoomNum'");
    target.etRoomNum = finder.castView(view, R.id.et_room_num, "field 'etRoomNum'");
    view = finder.findRequiredView(source, R.id.et_building_num, "field 'etBuildingNum'");
    target.etBuildingNum = finder.castView(view, R.id.et_building_num, "field 'etBuildingNum'");
    view = finder.findRequiredView(source, R.id.tv_upload_proxy_image, "field 'tvUploadProxyImage'");
    target.tvUploadProxyImage = finder.castView(view, R.id.tv_upload_proxy_image, "field 'tvUploadProxyImage'");
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
    target.llCommit = finder.castView(view, R.id.ll_commit, "field 'llCommit'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_see_example, "field 'tvSeeExample'");
    target.tvSeeExample = finder.castView(view, R.id.tv_see_example, "field 'tvSeeExample'");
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
    view = finder.findRequiredView(source, R.id.ll_get_picture, "field 'llGetPicture'");
    target.llGetPicture = finder.castView(view, R.id.ll_get_picture, "field 'llGetPicture'");
    // The id and field names differ here: the plural ll_pictures layout id fills the singular
    // llPicture field, and the quoted text names the Java field so an error points at the member
    // rather than the id.
    view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_pictures, "field 'llPicture'");
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlTopTitle = finder.castView(view, R.id.rl_top_title, "field 'rlTopTitle'");
    view = finder.findRequiredView(source, R.id.ll_cell_name, "field 'llCellName'");
    target.llCellName = finder.castView(view, R.id.ll_cell_name, "field 'llCellName'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_contract_name, "field 'etContractName'");
    target.etContractName = finder.castView(view, R.id.et_contract_name, "field 'etContractName'");
    view = finder.findRequiredView(source, R.id.et_contract_telephone, "field 'etContractTelephone'");
    target.etContractTelephone = finder.castView(view, R.id.et_contract_telephone, "field 'etContractTelephone'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The horizontal list id fills mRecyclerView, which the activity later gives a horizontal
    // LinearLayoutManager and a GalleryAdapter in initPictureList.
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'");
  }

  /**
   * Clears the same 23 references in the same order as bind, so the target holds no widget
   * afterwards; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvCellName = null;
    target.etRoomNum = null;
    target.etBuildingNum = null;
    target.tvUploadProxyImage = null;
    target.llCommit = null;
    target.tvTitleLeft = null;
    target.tvSeeExample = null;
    target.ivTitleLeft = null;
    target.llTitleLeftContainer = null;
    target.tvTitleCenter = null;
    target.ivTitleCenter = null;
    target.llTitleCenterContainer = null;
    target.tvTitleRight = null;
    target.llTitleRightContainer = null;
    target.llGetPicture = null;
    target.llPicture = null;
    target.rlTopTitle = null;
    target.llCellName = null;
    target.scrollView = null;
    target.etContractName = null;
    target.etContractTelephone = null;
    target.tvSubmit = null;
    target.mRecyclerView = null;
  }
}
