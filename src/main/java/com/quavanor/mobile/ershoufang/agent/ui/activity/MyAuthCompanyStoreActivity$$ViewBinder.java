/*
 * Binds three row layouts, three value TextViews and the done button of MyAuthCompanyStoreActivity
 * to its fields by resource id, and nulls them on unbind. The activity calls ButterKnife.bind in
 * onCreate, and that call reaches bind here. The activity then attaches click listeners to these
 * fields, so they must be set before its initListeners runs.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyAuthCompanyStoreActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthCompanyStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id makes findRequiredView fail with the quoted field name, so
   * no field is left null. castView checks each view against the type the field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion'");
    target.rlRegion = (RelativeLayout) finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
    target.rlCompany = (RelativeLayout) finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rlStore'");
    target.rlStore = (RelativeLayout) finder.castView(view, R.id.rl_store, "field 'rlStore'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = (TextView) finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = (TextView) finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'");
    target.btnDone = (Button) finder.castView(view, R.id.btn_done, "field 'btnDone'");
  }

  /**
   * Clears every view reference so the activity keeps none after unbinding.
   */
  @Override public void unbind(T target) {
    target.rlRegion = null;
    target.rlCompany = null;
    target.rlStore = null;
    target.tvRegion = null;
    target.tvCompany = null;
    target.tvStore = null;
    target.btnDone = null;
  }
}
