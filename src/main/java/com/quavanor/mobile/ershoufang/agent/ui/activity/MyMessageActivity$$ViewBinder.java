/*
 * Attaches the notification list's empty-state container, list view and refresh layout to the
 * activity's fields, and clears them on unbind. Every lookup is required, so the layout must
 * provide all three ids with matching view types.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // mRefreshLayout comes from the view with id fdd_house_refresh_layout.
    view = finder.findRequiredView(source, R.id.fdd_house_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fdd_house_refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
    target.listview = null;
    target.mRefreshLayout = null;
  }
}
