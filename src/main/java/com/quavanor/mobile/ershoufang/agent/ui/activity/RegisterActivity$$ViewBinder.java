/*
 * Copies the seven registration-screen views from a view source into RegisterActivity's fields,
 * and clears them again on unbind. bind looks each view up by resource id with findRequiredView,
 * then casts it to the field's declared type with castView. The quoted field name travels with
 * both calls, so a failed lookup or cast can name its field. unbind sets every one of those fields
 * back to null so the activity stops holding the views. bind has to run after the layout holding
 * these ids is set, because every lookup is required.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class RegisterActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair fills one field, and the pairs run in order. A required view that
   * cannot be found makes ButterKnife throw, so the later pairs never run.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_username, "field 'mRegisterUsername'");
    target.mRegisterUsername = finder.castView(view, R.id.register_username, "field 'mRegisterUsername'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'mRegisterPassword'");
    target.mRegisterPassword = finder.castView(view, R.id.register_password, "field 'mRegisterPassword'");
    view = finder.findRequiredView(source, R.id.register_password_confirm, "field 'mRegisterPasswordConfirm'");
    target.mRegisterPasswordConfirm = finder.castView(view, R.id.register_password_confirm, "field 'mRegisterPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.register_auth_code, "field 'mRegisterAuthCode'");
    target.mRegisterAuthCode = finder.castView(view, R.id.register_auth_code, "field 'mRegisterAuthCode'");
    view = finder.findRequiredView(source, R.id.register_goto_login_tv, "field 'mRegisterGotoLoginTv'");
    target.mRegisterGotoLoginTv = finder.castView(view, R.id.register_goto_login_tv, "field 'mRegisterGotoLoginTv'");
    view = finder.findRequiredView(source, R.id.register_submit, "field 'mRegisterSubmit'");
    target.mRegisterSubmit = finder.castView(view, R.id.register_submit, "field 'mRegisterSubmit'");
    view = finder.findRequiredView(source, R.id.register_auth_code_voice, "field 'mRegisterAuthCodeVoice'");
    target.mRegisterAuthCodeVoice = finder.castView(view, R.id.register_auth_code_voice, "field 'mRegisterAuthCodeVoice'");
  }

  @Override public void unbind(T target) {
    target.mRegisterUsername = null;
    target.mRegisterPassword = null;
    target.mRegisterPasswordConfirm = null;
    target.mRegisterAuthCode = null;
    target.mRegisterGotoLoginTv = null;
    target.mRegisterSubmit = null;
    target.mRegisterAuthCodeVoice = null;
  }
}
