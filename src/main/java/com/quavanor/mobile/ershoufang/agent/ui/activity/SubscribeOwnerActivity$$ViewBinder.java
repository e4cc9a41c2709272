/*
 * Binds the four views of the owner-appointment screen to the activity's fields and releases them
 * again. bind finds each required view by its resource id in the source and casts it to the
 * field's type, so a missing id or a wrong view type fails during binding instead of leaving a
 * null field.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class SubscribeOwnerActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_owner_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.subscribe_owner_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_selecter, "field 'mTimeSelecter'");
    target.mTimeSelecter = finder.castView(view, R.id.subscribe_owner_time_selecter, "field 'mTimeSelecter'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_customer_selecter, "field 'mCustomerSelecter'");
    target.mCustomerSelecter = finder.castView(view, R.id.subscribe_owner_customer_selecter, "field 'mCustomerSelecter'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.subscribe_owner_submit, "field 'mSubmit'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity stops holding the views after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.mCancel = null;
    target.mTimeSelecter = null;
    target.mCustomerSelecter = null;
    target.mSubmit = null;
  }
}
