/*
 * Connects the six annotated view fields of MessageFragment to views in its inflated layout, and
 * releases them again. bind finds each view by resource id and casts it to the field's declared
 * type. unbind sets the same six fields back to null, so the fragment no longer holds the old view
 * tree.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class MessageFragment$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.message_top_action_tv, "field 'mMessageTopActionTv'");
    target.mMessageTopActionTv = finder.castView(view, R.id.message_top_action_tv, "field 'mMessageTopActionTv'");
    view = finder.findRequiredView(source, R.id.frgment_message_root, "field 'mFrgmentMessageRoot'");
    target.mFrgmentMessageRoot = finder.castView(view, R.id.frgment_message_root, "field 'mFrgmentMessageRoot'");
    view = finder.findRequiredView(source, R.id.message_hello, "field 'mMessageHello'");
    target.mMessageHello = finder.castView(view, R.id.message_hello, "field 'mMessageHello'");
    view = finder.findRequiredView(source, R.id.message_agent_info, "field 'mMessageAgentInfo'");
    target.mMessageAgentInfo = finder.castView(view, R.id.message_agent_info, "field 'mMessageAgentInfo'");
    view = finder.findRequiredView(source, R.id.message_top_dashgap_line, "field 'mMessageTopDashgapLine'");
    target.mMessageTopDashgapLine = finder.castView(view, R.id.message_top_dashgap_line, "field 'mMessageTopDashgapLine'");
    view = finder.findRequiredView(source, R.id.message_detail_tv, "field 'mMessageDetailTv'");
    target.mMessageDetailTv = finder.castView(view, R.id.message_detail_tv, "field 'mMessageDetailTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, so both methods must change together whenever a
    // binding is added or removed.
    target.mMessageTopActionTv = null;
    target.mFrgmentMessageRoot = null;
    target.mMessageHello = null;
    target.mMessageAgentInfo = null;
    target.mMessageTopDashgapLine = null;
    target.mMessageDetailTv = null;
  }
}
