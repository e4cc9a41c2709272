/*
 * Binds SelectCityActivity's city list, no-data text and no-data layout by resource id, casting
 * each to its field type, and nulls all three on unbind. Each lookup is required, so bind must
 * follow setContentView. The quoted field name identifies the field in a failure message.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class SelectCityActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_city, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view_city, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mNoDataTV'");
    target.mNoDataTV = finder.castView(view, R.id.tv_no_data, "field 'mNoDataTV'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.ll_no_data, "field 'mNoDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNoDataTV = null;
    target.mNoDataLayout = null;
  }
}
