/*
 * Fills SafeAuthActivity's five view fields from a view source and clears them on unbind. Each
 * field is found by resource id with findRequiredView and then cast to its declared type with
 * castView. The field name is carried along for the failure message. bind must run after the
 * activity's layout is set, because every lookup is required.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class SafeAuthActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SafeAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.safe_auth_telephone_tv, "field 'mSafeAuthTelephoneTv'");
    target.mSafeAuthTelephoneTv = finder.castView(view, R.id.safe_auth_telephone_tv, "field 'mSafeAuthTelephoneTv'");
    view = finder.findRequiredView(source, R.id.safe_auth_mes_code_et, "field 'mSafeAuthMesCodeEt'");
    target.mSafeAuthMesCodeEt = finder.castView(view, R.id.safe_auth_mes_code_et, "field 'mSafeAuthMesCodeEt'");
    view = finder.findRequiredView(source, R.id.safe_auth_second_tv, "field 'mSafeAuthSecondTv'");
    target.mSafeAuthSecondTv = finder.castView(view, R.id.safe_auth_second_tv, "field 'mSafeAuthSecondTv'");
    view = finder.findRequiredView(source, R.id.safe_auth_submit_btn, "field 'mSafeAuthSubmitBtn'");
    target.mSafeAuthSubmitBtn = finder.castView(view, R.id.safe_auth_submit_btn, "field 'mSafeAuthSubmitBtn'");
    view = finder.findRequiredView(source, R.id.safe_auth_get_voice_code_tv, "field 'mSafeAuthGetVoiceCodeTv'");
    target.mSafeAuthGetVoiceCodeTv = finder.castView(view, R.id.safe_auth_get_voice_code_tv, "field 'mSafeAuthGetVoiceCodeTv'");
  }

  /**
   * Nulls the same five fields so the activity stops referencing those views.
   */
  @Override public void unbind(T target) {
    target.mSafeAuthTelephoneTv = null;
    target.mSafeAuthMesCodeEt = null;
    target.mSafeAuthSecondTv = null;
    target.mSafeAuthSubmitBtn = null;
    target.mSafeAuthGetVoiceCodeTv = null;
  }
}
