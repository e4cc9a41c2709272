/*
 * Binds the ten view fields of ForgetPasswordActivity to views found by id in a source view
 * hierarchy, and clears them again. bind looks up each id with the finder's findRequiredView and
 * then casts the result with castView before storing it on the target. unbind nulls the same ten
 * fields, so the activity stops referencing the views. The two methods must stay in step: any
 * field added to one needs a matching line in the other.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Generic over T so that it also serves subclasses of ForgetPasswordActivity, since the fields are
 * assigned through the target's declared type.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is resolved in two steps: find the view by id, then cast it to the field's type.
   * The quoted field description is what ButterKnife reports when an id is absent from the layout
   * or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: if the layout lacks this id, binding fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.forget_username, "field 'mForgetUsername'");
    target.mForgetUsername = finder.castView(view, R.id.forget_username, "field 'mForgetUsername'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword'");
    target.mForgetPassword = finder.castView(view, R.id.forget_password, "field 'mForgetPassword'");
    view = finder.findRequiredView(source, R.id.forget_password_confirm, "field 'mForgetPasswordConfirm'");
    target.mForgetPasswordConfirm = finder.castView(view, R.id.forget_password_confirm, "field 'mForgetPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.forget_auth_code, "field 'mForgetAuthCode'");
    target.mForgetAuthCode = finder.castView(view, R.id.forget_auth_code, "field 'mForgetAuthCode'");
    view = finder.findRequiredView(source, R.id.forget_auth_code_voice, "field 'mForgetAuthCodeVoice'");
    target.mForgetAuthCodeVoice = finder.castView(view, R.id.forget_auth_code_voice, "field 'mForgetAuthCodeVoice'");
    view = finder.findRequiredView(source, R.id.forget_submit, "field 'mForgetSubmit'");
    target.mForgetSubmit = finder.castView(view, R.id.forget_submit, "field 'mForgetSubmit'");
    view = finder.findRequiredView(source, R.id.forget_goto_login_tv, "field 'mForgetGotoLoginTv'");
    target.mForgetGotoLoginTv = finder.castView(view, R.id.forget_goto_login_tv, "field 'mForgetGotoLoginTv'");
    view = finder.findRequiredView(source, R.id.forget_password_title, "field 'mForgetPasswordTitle'");
    target.mForgetPasswordTitle = finder.castView(view, R.id.forget_password_title, "field 'mForgetPasswordTitle'");
    view = finder.findRequiredView(source, R.id.forget_password_back_iv, "field 'mForgetPasswordBackIv'");
    target.mForgetPasswordBackIv = finder.castView(view, R.id.forget_password_back_iv, "field 'mForgetPasswordBackIv'");
    view = finder.findRequiredView(source, R.id.forget_bottom_tip_ll, "field 'mForgetBottomTipLl'");
    target.mForgetBottomTipLl = finder.castView(view, R.id.forget_bottom_tip_ll, "field 'mForgetBottomTipLl'");
  }

  /**
   * Nulls every field bound above and nothing else. After this the activity must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.mForgetUsername = null;
    target.mForgetPassword = null;
    target.mForgetPasswordConfirm = null;
    target.mForgetAuthCode = null;
    target.mForgetAuthCodeVoice = null;
    target.mForgetSubmit = null;
    target.mForgetGotoLoginTv = null;
    target.mForgetPasswordTitle = null;
    target.mForgetPasswordBackIv = null;
    target.mForgetBottomTipLl = null;
  }
}
