/*
 * Binds the fourteen views of the time-picking screen to the activity's fields: the date and time
 * radio groups, the cancel and submit buttons, seven date buttons and three time-slot buttons.
 * bind looks up each required id in the source and casts it to the field's type, so if any id is
 * missing from the layout or any view has the wrong type, binding fails at once. unbind nulls
 * every one of those fields.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class SubscribeOwnerTimeActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rg, "field 'mDateRg'");
    target.mDateRg = finder.castView(view, R.id.subscribe_owner_date_rg, "field 'mDateRg'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_rg, "field 'mTimeRg'");
    target.mTimeRg = finder.castView(view, R.id.subscribe_owner_time_rg, "field 'mTimeRg'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_cancel, "field 'mTimeCancel'");
    target.mTimeCancel = finder.castView(view, R.id.subscribe_owner_time_cancel, "field 'mTimeCancel'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_submit, "field 'mTimeSubmit'");
    target.mTimeSubmit = finder.castView(view, R.id.subscribe_owner_time_submit, "field 'mTimeSubmit'");
    // The seven date buttons are needed directly because setupDateOptions writes each one's label.
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb1, "field 'subscribeOwnerDateRb1'");
    target.subscribeOwnerDateRb1 = finder.castView(view, R.id.subscribe_owner_date_rb1, "field 'subscribeOwnerDateRb1'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb2, "field 'subscribeOwnerDateRb2'");
    target.subscribeOwnerDateRb2 = finder.castView(view, R.id.subscribe_owner_date_rb2, "field 'subscribeOwnerDateRb2'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb3, "field 'subscribeOwnerDateRb3'");
    target.subscribeOwnerDateRb3 = finder.castView(view, R.id.subscribe_owner_date_rb3, "field 'subscribeOwnerDateRb3'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb4, "field 'subscribeOwnerDateRb4'");
    target.subscribeOwnerDateRb4 = finder.castView(view, R.id.subscribe_owner_date_rb4, "field 'subscribeOwnerDateRb4'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb5, "field 'subscribeOwnerDateRb5'");
    target.subscribeOwnerDateRb5 = finder.castView(view, R.id.subscribe_owner_date_rb5, "field 'subscribeOwnerDateRb5'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb6, "field 'subscribeOwnerDateRb6'");
    target.subscribeOwnerDateRb6 = finder.castView(view, R.id.subscribe_owner_date_rb6, "field 'subscribeOwnerDateRb6'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_date_rb7, "field 'subscribeOwnerDateRb7'");
    target.subscribeOwnerDateRb7 = finder.castView(view, R.id.subscribe_owner_date_rb7, "field 'subscribeOwnerDateRb7'");
    // The three slot buttons are bound here as well, but updateTimeOptions reaches them through
    // findViewById instead of these fields.
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_rb1, "field 'subscribeOwnerTimeRb1'");
    target.subscribeOwnerTimeRb1 = finder.castView(view, R.id.subscribe_owner_time_rb1, "field 'subscribeOwnerTimeRb1'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_rb2, "field 'subscribeOwnerTimeRb2'");
    target.subscribeOwnerTimeRb2 = finder.castView(view, R.id.subscribe_owner_time_rb2, "field 'subscribeOwnerTimeRb2'");
    view = finder.findRequiredView(source, R.id.subscribe_owner_time_rb3, "field 'subscribeOwnerTimeRb3'");
    target.subscribeOwnerTimeRb3 = finder.castView(view, R.id.subscribe_owner_time_rb3, "field 'subscribeOwnerTimeRb3'");
  }

  /**
   * Clears exactly the fields that bind set, one for one, so that no view reference outlives the
   * activity.
   */
  @Override public void unbind(T target) {
    target.mDateRg = null;
    target.mTimeRg = null;
    target.mTimeCancel = null;
    target.mTimeSubmit = null;
    target.subscribeOwnerDateRb1 = null;
    target.subscribeOwnerDateRb2 = null;
    target.subscribeOwnerDateRb3 = null;
    target.subscribeOwnerDateRb4 = null;
    target.subscribeOwnerDateRb5 = null;
    target.subscribeOwnerDateRb6 = null;
    target.subscribeOwnerDateRb7 = null;
    target.subscribeOwnerTimeRb1 = null;
    target.subscribeOwnerTimeRb2 = null;
    target.subscribeOwnerTimeRb3 = null;
  }
}
