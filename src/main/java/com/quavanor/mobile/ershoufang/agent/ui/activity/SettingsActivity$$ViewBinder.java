/*
 * ButterKnife view binder for SettingsActivity. bind finds each of the five settings views by id
 * in source, casts it to its field's type and assigns it on target; unbind resets those fields to
 * null. findRequiredView fails if an id is missing from the layout and reports the quoted field
 * name.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

public class SettingsActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SettingsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four SettingItem rows and the logout TextView must all be present in activity_settings,
    // which the activity sets before binding.
    view = finder.findRequiredView(source, R.id.settings_modify_telephone, "field 'mSettingsModifyTelephone'");
    target.mSettingsModifyTelephone = finder.castView(view, R.id.settings_modify_telephone, "field 'mSettingsModifyTelephone'");
    view = finder.findRequiredView(source, R.id.settings_modify_password, "field 'mSettingsModifyPassword'");
    target.mSettingsModifyPassword = finder.castView(view, R.id.settings_modify_password, "field 'mSettingsModifyPassword'");
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout'");
    target.mSettingLogout = finder.castView(view, R.id.setting_logout, "field 'mSettingLogout'");
    view = finder.findRequiredView(source, R.id.settings_suggest, "field 'mSettingsSuggest'");
    target.mSettingsSuggest = finder.castView(view, R.id.settings_suggest, "field 'mSettingsSuggest'");
    view = finder.findRequiredView(source, R.id.settings_about_fdd, "field 'mSettingsAboutFdd'");
    target.mSettingsAboutFdd = finder.castView(view, R.id.settings_about_fdd, "field 'mSettingsAboutFdd'");
  }

  /**
   * After unbind, the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSettingsModifyTelephone = null;
    target.mSettingsModifyPassword = null;
    target.mSettingLogout = null;
    target.mSettingsSuggest = null;
    target.mSettingsAboutFdd = null;
  }
}
