/*
 * Binds the nine view fields of HouseReportActivity, which are five reason radio buttons, their
 * radio group, the free-text detail box and the cancel and submit buttons, to views found by id in
 * a source hierarchy. bind finds each view with findRequiredView and then casts it with castView
 * onto the target's field. unbind sets the same nine fields back to null. Both methods must list
 * the same fields, so any new bound view needs a line in each.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * The type parameter lets one binder serve HouseReportActivity and any subclass, since it assigns
 * through the target's fields directly.
 */
public class HouseReportActivity$$ViewBinder<T extends HouseReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the lookup and the cast both carry the field description, which ButterKnife
   * uses in its error if the id is missing or the view type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_report_reason_sold, "field 'mHouseReportReasonSold'");
    target.mHouseReportReasonSold = finder.castView(view, R.id.house_report_reason_sold, "field 'mHouseReportReasonSold'");
    view = finder.findRequiredView(source, R.id.house_report_reason_not_sale, "field 'mHouseReportReasonNotSale'");
    target.mHouseReportReasonNotSale = finder.castView(view, R.id.house_report_reason_not_sale, "field 'mHouseReportReasonNotSale'");
    view = finder.findRequiredView(source, R.id.house_report_reason_not_owner, "field 'mHouseReportReasonNotOwner'");
    target.mHouseReportReasonNotOwner = finder.castView(view, R.id.house_report_reason_not_owner, "field 'mHouseReportReasonNotOwner'");
    view = finder.findRequiredView(source, R.id.house_report_reason_not_the_same, "field 'mHouseReportReasonNotTheSame'");
    target.mHouseReportReasonNotTheSame = finder.castView(view, R.id.house_report_reason_not_the_same, "field 'mHouseReportReasonNotTheSame'");
    view = finder.findRequiredView(source, R.id.house_report_reason_other, "field 'mHouseReportReasonOther'");
    target.mHouseReportReasonOther = finder.castView(view, R.id.house_report_reason_other, "field 'mHouseReportReasonOther'");
    // The RadioGroup is bound in addition to its buttons, because the activity listens for check
    // changes on the group.
    view = finder.findRequiredView(source, R.id.house_report_reason_rg, "field 'mHouseReportReasonRg'");
    target.mHouseReportReasonRg = finder.castView(view, R.id.house_report_reason_rg, "field 'mHouseReportReasonRg'");
    view = finder.findRequiredView(source, R.id.house_report_reason_other_detail, "field 'mHouseReportReasonOtherDetail'");
    target.mHouseReportReasonOtherDetail = finder.castView(view, R.id.house_report_reason_other_detail, "field 'mHouseReportReasonOtherDetail'");
    view = finder.findRequiredView(source, R.id.house_report_cancel, "field 'mHouseReportCancel'");
    target.mHouseReportCancel = finder.castView(view, R.id.house_report_cancel, "field 'mHouseReportCancel'");
    view = finder.findRequiredView(source, R.id.house_report_submit, "field 'mHouseReportSubmit'");
    target.mHouseReportSubmit = finder.castView(view, R.id.house_report_submit, "field 'mHouseReportSubmit'");
  }

  /**
   * Clears exactly the fields set in bind, so no view outlives the activity through these
   * references.
   */
  @Override public void unbind(T target) {
    target.mHouseReportReasonSold = null;
    target.mHouseReportReasonNotSale = null;
    target.mHouseReportReasonNotOwner = null;
    target.mHouseReportReasonNotTheSame = null;
    target.mHouseReportReasonOther = null;
    target.mHouseReportReasonRg = null;
    target.mHouseReportReasonOtherDetail = null;
    target.mHouseReportCancel = null;
    target.mHouseReportSubmit = null;
  }
}
