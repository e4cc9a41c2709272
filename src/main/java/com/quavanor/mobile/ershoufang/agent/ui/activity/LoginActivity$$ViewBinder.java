/*
 * Connects the login screen's layout views to the matching fields of a LoginActivity, and
 * disconnects them again. bind looks up each of the eight views by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * eight fields back to null. bind has to run before the activity touches any of these fields,
 * which is why LoginActivity.onCreate calls ButterKnife.bind right after setContentView.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id is absent from the source, findRequiredView fails with an error that quotes the
    // description string. A layout that lacks any of these views therefore stops binding at that
    // view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.login_username, "field 'mLoginUsername'");
    target.mLoginUsername = finder.castView(view, R.id.login_username, "field 'mLoginUsername'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'mLoginPassword'");
    target.mLoginPassword = finder.castView(view, R.id.login_password, "field 'mLoginPassword'");
    view = finder.findRequiredView(source, R.id.login_regist_tv, "field 'mLoginRegistTv'");
    target.mLoginRegistTv = finder.castView(view, R.id.login_regist_tv, "field 'mLoginRegistTv'");
    view = finder.findRequiredView(source, R.id.login_forget_password_tv, "field 'mLoginForgetPasswordTv'");
    target.mLoginForgetPasswordTv = finder.castView(view, R.id.login_forget_password_tv, "field 'mLoginForgetPasswordTv'");
    view = finder.findRequiredView(source, R.id.login_submit, "field 'mLoginSubmit'");
    target.mLoginSubmit = finder.castView(view, R.id.login_submit, "field 'mLoginSubmit'");
    view = finder.findRequiredView(source, R.id.login_switch_method, "field 'mLoginSwitchMethod'");
    target.mLoginSwitchMethod = finder.castView(view, R.id.login_switch_method, "field 'mLoginSwitchMethod'");
    view = finder.findRequiredView(source, R.id.login_auth_code_voice, "field 'mLoginAuthCodeVoice'");
    target.mLoginAuthCodeVoice = finder.castView(view, R.id.login_auth_code_voice, "field 'mLoginAuthCodeVoice'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'mLoginTv'");
    target.mLoginTv = finder.castView(view, R.id.login_tv, "field 'mLoginTv'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the references to the views, so the target must not use these
    // fields after unbind.
    target.mLoginUsername = null;
    target.mLoginPassword = null;
    target.mLoginRegistTv = null;
    target.mLoginForgetPasswordTv = null;
    target.mLoginSubmit = null;
    target.mLoginSwitchMethod = null;
    target.mLoginAuthCodeVoice = null;
    target.mLoginTv = null;
  }
}
