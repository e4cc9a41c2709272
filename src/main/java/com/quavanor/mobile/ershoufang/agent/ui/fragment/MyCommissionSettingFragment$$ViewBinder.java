/*
 * Binds the commission settings fragment's views. bind looks up each id in the inflated layout,
 * casts the view to the field's type and stores it in the fragment, and unbind clears the same
 * fields. ButterKnife.bind in onCreateView runs bind, and ButterKnife.unbind in onDestroyView runs
 * unbind, so the fields hold views only between those two calls.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class MyCommissionSettingFragment$$ViewBinder<T extends MyCommissionSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the assignments to target remain after bind
    // returns.
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.my_commission_money_option, "field 'mCommissionMoneyOption'");
    target.mCommissionMoneyOption = finder.castView(view, R.id.my_commission_money_option, "field 'mCommissionMoneyOption'");
    view = finder.findRequiredView(source, R.id.my_commission_percent_option, "field 'mCommissionPercentOption'");
    target.mCommissionPercentOption = finder.castView(view, R.id.my_commission_percent_option, "field 'mCommissionPercentOption'");
    view = finder.findRequiredView(source, R.id.my_commission_value_et, "field 'mCommissionValueEt'");
    target.mCommissionValueEt = finder.castView(view, R.id.my_commission_value_et, "field 'mCommissionValueEt'");
    view = finder.findRequiredView(source, R.id.my_commission_setting_btn, "field 'mCommissionSettingBtn'");
    target.mCommissionSettingBtn = finder.castView(view, R.id.my_commission_setting_btn, "field 'mCommissionSettingBtn'");
    view = finder.findRequiredView(source, R.id.my_commission_value_left, "field 'mCommissionValueLeft'");
    target.mCommissionValueLeft = finder.castView(view, R.id.my_commission_value_left, "field 'mCommissionValueLeft'");
    view = finder.findRequiredView(source, R.id.my_commission_value_right, "field 'mCommissionValueRight'");
    target.mCommissionValueRight = finder.castView(view, R.id.my_commission_value_right, "field 'mCommissionValueRight'");
    view = finder.findRequiredView(source, R.id.my_commission_call_agent_service, "field 'mMyCommissionCallAgentService'");
    target.mMyCommissionCallAgentService = finder.castView(view, R.id.my_commission_call_agent_service, "field 'mMyCommissionCallAgentService'");
    // The field named mMyCommissionDetailOrder is filled from the my_commission_detail_rule id,
    // which is the id the fragment's onClick switches on.
    view = finder.findRequiredView(source, R.id.my_commission_detail_rule, "field 'mMyCommissionDetailOrder'");
    target.mMyCommissionDetailOrder = finder.castView(view, R.id.my_commission_detail_rule, "field 'mMyCommissionDetailOrder'");
    view = finder.findRequiredView(source, R.id.my_commission_detail_howto_count, "field 'mMyCommissionDetailHowtoCount'");
    target.mMyCommissionDetailHowtoCount = finder.castView(view, R.id.my_commission_detail_howto_count, "field 'mMyCommissionDetailHowtoCount'");
  }

  /**
   * Nulls the same nine fields that bind set, so the fragment keeps no view references after its
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mCommissionMoneyOption = null;
    target.mCommissionPercentOption = null;
    target.mCommissionValueEt = null;
    target.mCommissionSettingBtn = null;
    target.mCommissionValueLeft = null;
    target.mCommissionValueRight = null;
    target.mMyCommissionCallAgentService = null;
    target.mMyCommissionDetailOrder = null;
    target.mMyCommissionDetailHowtoCount = null;
  }
}
