/*
 * Binds three views of CustomerSubscribeListActivity by id: bind finds each as a required view and
 * casts it into its field, and unbind sets the same fields back to null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class CustomerSubscribeListActivity$$ViewBinder<T extends CustomerSubscribeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field name
    // identifies which field could not be bound.
    view = finder.findRequiredView(source, R.id.customer_subscribe_list_view, "field 'mSubscribeListView'");
    target.mSubscribeListView = finder.castView(view, R.id.customer_subscribe_list_view, "field 'mSubscribeListView'");
    view = finder.findRequiredView(source, R.id.customer_subscribe_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.customer_subscribe_refreshlayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
    target.mNoDataView = finder.castView(view, R.id.no_data_view, "field 'mNoDataView'");
  }

  /**
   * Clearing each field drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mSubscribeListView = null;
    target.mRefreshLayout = null;
    target.mNoDataView = null;
  }
}
