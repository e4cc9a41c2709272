/*
 * Attaches the follow-up screen's cancel icon, price and note inputs, submit text and tag label to
 * the activity's fields, and clears them on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type stops binding with the quoted field description.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class MyHouseFollowActivity$$ViewBinder<T extends MyHouseFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named Cancle and holds the ImageView with id im_cancel; the activity sets its
    // finish handler on it.
    view = finder.findRequiredView(source, R.id.im_cancel, "field 'Cancle'");
    target.Cancle = finder.castView(view, R.id.im_cancel, "field 'Cancle'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_house_follow, "field 'etHouseFollow'");
    target.etHouseFollow = finder.castView(view, R.id.et_house_follow, "field 'etHouseFollow'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
  }

  /**
   * Clears every field that bind set; views read through the activity afterwards are null.
   */
  @Override public void unbind(T target) {
    target.Cancle = null;
    target.etPrice = null;
    target.etHouseFollow = null;
    target.tvSubmit = null;
    target.tvTag = null;
  }
}
