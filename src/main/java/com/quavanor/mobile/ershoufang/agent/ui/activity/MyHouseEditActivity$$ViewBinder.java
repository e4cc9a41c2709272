/*
 * Attaches the edit screen's widgets to the activity's view fields and detaches them again. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target; unbind clears the same fields. Every lookup is required, so the layout must
 * contain each id and each view must match its field's widget type. After unbind, any code reading
 * these fields sees null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Generic over the edit activity and its subclasses; it writes only the package-visible view
 * fields declared on that activity.
 */
public class MyHouseEditActivity$$ViewBinder<T extends MyHouseEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, failing with the quoted field description if the id
   * is absent, then casts it, failing with the same description if the type differs; a failure
   * part-way leaves the fields assigned before it in place.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_choose_direction, "field 'tvChooseDirection'");
    target.tvChooseDirection = finder.castView(view, R.id.tv_choose_direction, "field 'tvChooseDirection'");
    view = finder.findRequiredView(source, R.id.ll_choose_direction, "field 'llChooseDirection'");
    target.llChooseDirection = finder.castView(view, R.id.ll_choose_direction, "field 'llChooseDirection'");
    view = finder.findRequiredView(source, R.id.rb_less_two, "field 'rbLessTwo'");
    target.rbLessTwo = finder.castView(view, R.id.rb_less_two, "field 'rbLessTwo'");
    view = finder.findRequiredView(source, R.id.rb_less_five, "field 'rbLessFive'");
    target.rbLessFive = finder.castView(view, R.id.rb_less_five, "field 'rbLessFive'");
    view = finder.findRequiredView(source, R.id.rb_more_five, "field 'rbMoreFive'");
    target.rbMoreFive = finder.castView(view, R.id.rb_more_five, "field 'rbMoreFive'");
    view = finder.findRequiredView(source, R.id.rg_five_years, "field 'rgFiveYears'");
    target.rgFiveYears = finder.castView(view, R.id.rg_five_years, "field 'rgFiveYears'");
    view = finder.findRequiredView(source, R.id.ll_choose_fiveyears, "field 'llChooseFiveyears'");
    target.llChooseFiveyears = finder.castView(view, R.id.ll_choose_fiveyears, "field 'llChooseFiveyears'");
    view = finder.findRequiredView(source, R.id.rb_issouthtrue, "field 'rbIssouthtrue'");
    target.rbIssouthtrue = finder.castView(view, R.id.rb_issouthtrue, "field 'rbIssouthtrue'");
    view = finder.findRequiredView(source, R.id.rb_issouthfalse, "field 'rbIssouthfalse'");
    target.rbIssouthfalse = finder.castView(view, R.id.rb_issouthfalse, "field 'rbIssouthfalse'");
    view = finder.findRequiredView(source, R.id.rg_is_south, "field 'rgIsSouth'");
    target.rgIsSouth = finder.castView(view, R.id.rg_is_south, "field 'rgIsSouth'");
    view = finder.findRequiredView(source, R.id.rb_ishaveloantrue, "field 'rbIshaveloantrue'");
    target.rbIshaveloantrue = finder.castView(view, R.id.rb_ishaveloantrue, "field 'rbIshaveloantrue'");
    view = finder.findRequiredView(source, R.id.rb_ishaveloanfalse, "field 'rbIshaveloanfalse'");
    target.rbIshaveloanfalse = finder.castView(view, R.id.rb_ishaveloanfalse, "field 'rbIshaveloanfalse'");
    view = finder.findRequiredView(source, R.id.rg_is_haveloan, "field 'rgIsHaveloan'");
    target.rgIsHaveloan = finder.castView(view, R.id.rg_is_haveloan, "field 'rgIsHaveloan'");
    view = finder.findRequiredView(source, R.id.rb_isonlyhousetrue, "field 'rbIsonlyhousetrue'");
    target.rbIsonlyhousetrue = finder.castView(view, R.id.rb_isonlyhousetrue, "field 'rbIsonlyhousetrue'");
    view = finder.findRequiredView(source, R.id.rb_isonlyhousefalse, "field 'rbIsonlyhousefalse'");
    target.rbIsonlyhousefalse = finder.castView(view, R.id.rb_isonlyhousefalse, "field 'rbIsonlyhousefalse'");
    view = finder.findRequiredView(source, R.id.rg_is_onlyhouse, "field 'rgIsOnlyhouse'");
    target.rgIsOnlyhouse = finder.castView(view, R.id.rg_is_onlyhouse, "field 'rgIsOnlyhouse'");
    view = finder.findRequiredView(source, R.id.et_house_describe, "field 'etHouseDescribe'");
    target.etHouseDescribe = finder.castView(view, R.id.et_house_describe, "field 'etHouseDescribe'");
    // The commit field is a LinearLayout bound to ll_commit; the activity attaches its submit
    // click listener to this view.
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.ll_commit, "field 'commit'");
    // etArea is bound last; the activity adds a text watcher to it in onCreate, so this binding
    // must have run by then.
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
  }

  /**
   * Nulls every field that bind set, so the views are no longer reachable through the activity;
   * listeners registered on them are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvChooseDirection = null;
    target.llChooseDirection = null;
    target.rbLessTwo = null;
    target.rbLessFive = null;
    target.rbMoreFive = null;
    target.rgFiveYears = null;
    target.llChooseFiveyears = null;
    target.rbIssouthtrue = null;
    target.rbIssouthfalse = null;
    target.rgIsSouth = null;
    target.rbIshaveloantrue = null;
    target.rbIshaveloanfalse = null;
    target.rgIsHaveloan = null;
    target.rbIsonlyhousetrue = null;
    target.rbIsonlyhousefalse = null;
    target.rgIsOnlyhouse = null;
    target.etHouseDescribe = null;
    target.commit = null;
    target.etArea = null;
  }
}
