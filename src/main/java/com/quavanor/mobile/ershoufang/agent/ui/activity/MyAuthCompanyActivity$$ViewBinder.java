/*
 * Binds four views from MyAuthCompanyActivity's layout to its fields by resource id, and clears
 * them again on unbind. Each view is required: findRequiredView fails with the quoted field name
 * if an id is missing, so no field is left null. castView then checks the found view against the
 * field's declared type.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyAuthCompanyActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_company, "field 'etCompany'");
    target.etCompany = (EditText) finder.castView(view, R.id.et_input_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.list_view_select_company, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view_select_company, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = (ImageView) finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  /**
   * Drops every view reference so the activity holds none after unbinding.
   */
  @Override public void unbind(T target) {
    target.etCompany = null;
    target.mListView = null;
    target.tvClear = null;
    target.tvCancel = null;
  }
}
