/*
 * ButterKnife view binder for SetAppIpAddressActivity. bind looks up each of the ten views by its
 * id in source through the finder, casts it to its field's type and stores it in the matching
 * field of target; unbind sets those same fields back to null. findRequiredView fails when an id
 * is absent from the layout and reports the quoted field name in its error. Every id here must
 * therefore exist in the layout the activity sets before ButterKnife.bind is called.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

public class SetAppIpAddressActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SetAppIpAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'");
    target.mTvOnline = finder.castView(view, R.id.tv_online, "field 'mTvOnline'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'mTvTest'");
    target.mTvTest = finder.castView(view, R.id.tv_test, "field 'mTvTest'");
    view = finder.findRequiredView(source, R.id.tv_dev, "field 'mTvDev'");
    target.mTvDev = finder.castView(view, R.id.tv_dev, "field 'mTvDev'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'mTvPre'");
    target.mTvPre = finder.castView(view, R.id.tv_pre, "field 'mTvPre'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.rb_online, "field 'mRbOnline'");
    target.mRbOnline = finder.castView(view, R.id.rb_online, "field 'mRbOnline'");
    view = finder.findRequiredView(source, R.id.rb_test, "field 'mRbTest'");
    target.mRbTest = finder.castView(view, R.id.rb_test, "field 'mRbTest'");
    view = finder.findRequiredView(source, R.id.rb_dev, "field 'mRbDev'");
    target.mRbDev = finder.castView(view, R.id.rb_dev, "field 'mRbDev'");
    view = finder.findRequiredView(source, R.id.rb_pre, "field 'mRbPre'");
    target.mRbPre = finder.castView(view, R.id.rb_pre, "field 'mRbPre'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
  }

  /**
   * Clearing the fields drops the references to the released view tree.
   */
  @Override public void unbind(T target) {
    target.mTvOnline = null;
    target.mTvTest = null;
    target.mTvDev = null;
    target.mTvPre = null;
    target.mTvFrom = null;
    target.mRbOnline = null;
    target.mRbTest = null;
    target.mRbDev = null;
    target.mRbPre = null;
    target.mRg = null;
  }
}
