/*
 * Connects the ten annotated view fields of MyCommissionFragment to views in its inflated layout,
 * and clears them on unbind. bind looks up each id as a required view and then casts that view to
 * the field's type. The lookup throws, naming the quoted field, if the id is missing. unbind nulls
 * the same ten fields, so both methods must be edited together when a binding changes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class MyCommissionFragment$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.fragment.MyCommissionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the single local view variable; the assignment right after it is what
    // keeps the result.
    view = finder.findRequiredView(source, R.id.my_commission_percent_des, "field 'mMyCommissionPercentDes'");
    target.mMyCommissionPercentDes = finder.castView(view, R.id.my_commission_percent_des, "field 'mMyCommissionPercentDes'");
    view = finder.findRequiredView(source, R.id.my_commission_service_cost_tv, "field 'mMyCommissionServiceCostTv'");
    target.mMyCommissionServiceCostTv = finder.castView(view, R.id.my_commission_service_cost_tv, "field 'mMyCommissionServiceCostTv'");
    view = finder.findRequiredView(source, R.id.my_commission_receive_tv, "field 'mMyCommissionReceiveTv'");
    target.mMyCommissionReceiveTv = finder.castView(view, R.id.my_commission_receive_tv, "field 'mMyCommissionReceiveTv'");
    // This field is a LinearLayout, so castView here yields a layout rather than a text view.
    view = finder.findRequiredView(source, R.id.my_commission_service_cost_des_ll, "field 'mMyCommissionServiceCostDesLl'");
    target.mMyCommissionServiceCostDesLl = finder.castView(view, R.id.my_commission_service_cost_des_ll, "field 'mMyCommissionServiceCostDesLl'");
    view = finder.findRequiredView(source, R.id.my_commission_modify, "field 'mMyCommissionModify'");
    target.mMyCommissionModify = finder.castView(view, R.id.my_commission_modify, "field 'mMyCommissionModify'");
    view = finder.findRequiredView(source, R.id.my_commission_total_tv, "field 'mMyCommissionTotalTv'");
    target.mMyCommissionTotalTv = finder.castView(view, R.id.my_commission_total_tv, "field 'mMyCommissionTotalTv'");
    view = finder.findRequiredView(source, R.id.my_commission_total_unit_tv, "field 'mMyCommissionTotalUnitTv'");
    target.mMyCommissionTotalUnitTv = finder.castView(view, R.id.my_commission_total_unit_tv, "field 'mMyCommissionTotalUnitTv'");
    view = finder.findRequiredView(source, R.id.my_commission_call_agent_service, "field 'mMyCommissionCallAgentService'");
    target.mMyCommissionCallAgentService = finder.castView(view, R.id.my_commission_call_agent_service, "field 'mMyCommissionCallAgentService'");
    // The field named mMyCommissionDetailOrder is bound to the id my_commission_detail_rule; the
    // fragment's onClick switches on that id, not on the field name.
    view = finder.findRequiredView(source, R.id.my_commission_detail_rule, "field 'mMyCommissionDetailOrder'");
    target.mMyCommissionDetailOrder = finder.castView(view, R.id.my_commission_detail_rule, "field 'mMyCommissionDetailOrder'");
    view = finder.findRequiredView(source, R.id.my_commission_detail_howto_count, "field 'mMyCommissionDetailHowtoCount'");
    target.mMyCommissionDetailHowtoCount = finder.castView(view, R.id.my_commission_detail_howto_count, "field 'mMyCommissionDetailHowtoCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these releases the fragment's hold on the destroyed view tree; the fragment reaches
    // this through ButterKnife.unbind in onDestroyView.
    target.mMyCommissionPercentDes = null;
    target.mMyCommissionServiceCostTv = null;
    target.mMyCommissionReceiveTv = null;
    target.mMyCommissionServiceCostDesLl = null;
    target.mMyCommissionModify = null;
    target.mMyCommissionTotalTv = null;
    target.mMyCommissionTotalUnitTv = null;
    target.mMyCommissionCallAgentService = null;
    target.mMyCommissionDetailOrder = null;
    target.mMyCommissionDetailHowtoCount = null;
  }
}
