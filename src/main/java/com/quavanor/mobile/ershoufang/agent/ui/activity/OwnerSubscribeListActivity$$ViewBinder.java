/*
 * Wires three views into OwnerSubscribeListActivity for ButterKnife: bind looks up each view by id
 * in the source and casts it into the matching target field, and unbind sets those same three
 * fields back to null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class OwnerSubscribeListActivity$$ViewBinder<T extends OwnerSubscribeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name in its error when the id is missing from
        // the layout, and castView does the same if the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.owner_subscribe_list_view, "field 'mSubscribeListView'");
        target.mSubscribeListView = finder.castView(view, R.id.owner_subscribe_list_view, "field 'mSubscribeListView'");
        view = finder.findRequiredView(source, R.id.owner_subscribe_refreshlayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.owner_subscribe_refreshlayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
        target.mNoDataView = finder.castView(view, R.id.no_data_view, "field 'mNoDataView'");
    }

    @Override public void unbind(T target) {
        target.mSubscribeListView = null;
        target.mRefreshLayout = null;
        target.mNoDataView = null;
    }
}
