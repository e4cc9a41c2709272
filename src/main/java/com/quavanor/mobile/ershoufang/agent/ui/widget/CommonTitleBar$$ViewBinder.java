/*
 * Copies the title bar's child views from its layout into CommonTitleBar's fields, and clears them
 * again. bind looks up each view by its resource id under source and assigns it straight to a
 * target field, so those fields in CommonTitleBar must not be private. unbind undoes each of the
 * assignments bind makes. The id-to-field pairs here match the @Bind annotations on CommonTitleBar
 * field by field.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Generic over T, so any subclass of CommonTitleBar is bound with the same field assignments;
 * ButterKnife finds this binder from the target class's name plus the $$ViewBinder suffix.
 */
public class CommonTitleBar$$ViewBinder<T extends CommonTitleBar> implements ButterKnife.ViewBinder<T> {
  /**
   * When CommonTitleBar calls ButterKnife.bind(this), source is the widget itself, so the lookups
   * search the widget_titlebar content it has just added as a child. Each step pairs two calls.
   * findRequiredView throws an exception when the id is absent, and its message carries the quoted
   * field description. castView converts the found View to the field's declared type and fails the
   * same way when the type differs. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups are independent of one another, so their order does not change the result. If
    // one id is missing, the whole bind stops, and only the fields assigned before it are set.
    view = finder.findRequiredView(source, R.id.title_bar_root, "field 'mTitleBarRoot'");
    target.mTitleBarRoot = finder.castView(view, R.id.title_bar_root, "field 'mTitleBarRoot'");
    // castView here requires the view with id common_titlebar_nomal_ll to be a RelativeLayout, the
    // declared type of mCommonTitlebarNomalRl.
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_ll, "field 'mCommonTitlebarNomalRl'");
    target.mCommonTitlebarNomalRl = finder.castView(view, R.id.common_titlebar_nomal_ll, "field 'mCommonTitlebarNomalRl'");
    view = finder.findRequiredView(source, R.id.common_titlebar_search_input, "field 'mCommonTitlebarSearchInput'");
    target.mCommonTitlebarSearchInput = finder.castView(view, R.id.common_titlebar_search_input, "field 'mCommonTitlebarSearchInput'");
    view = finder.findRequiredView(source, R.id.common_titlebar_search_clear, "field 'mCommonTitlebarSearchClear'");
    target.mCommonTitlebarSearchClear = finder.castView(view, R.id.common_titlebar_search_clear, "field 'mCommonTitlebarSearchClear'");
    view = finder.findRequiredView(source, R.id.common_titlebar_search_cancel, "field 'mCommonTitlebarSearchCancel'");
    target.mCommonTitlebarSearchCancel = finder.castView(view, R.id.common_titlebar_search_cancel, "field 'mCommonTitlebarSearchCancel'");
    view = finder.findRequiredView(source, R.id.common_titlebar_search_ll, "field 'mCommonTitlebarSearchLl'");
    target.mCommonTitlebarSearchLl = finder.castView(view, R.id.common_titlebar_search_ll, "field 'mCommonTitlebarSearchLl'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_left_image_view, "field 'mCommonTitlebarNomalLeftImageView'");
    target.mCommonTitlebarNomalLeftImageView = finder.castView(view, R.id.common_titlebar_nomal_left_image_view, "field 'mCommonTitlebarNomalLeftImageView'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_left_text_view, "field 'mCommonTitlebarNomalLeftTextView'");
    target.mCommonTitlebarNomalLeftTextView = finder.castView(view, R.id.common_titlebar_nomal_left_text_view, "field 'mCommonTitlebarNomalLeftTextView'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_left_layout, "field 'mCommonTitlebarNomalLeftLayout'");
    target.mCommonTitlebarNomalLeftLayout = finder.castView(view, R.id.common_titlebar_nomal_left_layout, "field 'mCommonTitlebarNomalLeftLayout'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_middle_title_text, "field 'mCommonTitlebarNomalMiddleTitleText'");
    target.mCommonTitlebarNomalMiddleTitleText = finder.castView(view, R.id.common_titlebar_nomal_middle_title_text, "field 'mCommonTitlebarNomalMiddleTitleText'");
    // Each radio button is bound by its own id, separately from the group bound two steps later,
    // and both must be RadioButton instances for castView to succeed.
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_middle_title_radio_group_left, "field 'mCommonTitlebarNomalMiddleTitleRadioGroupLeft'");
    target.mCommonTitlebarNomalMiddleTitleRadioGroupLeft = finder.castView(view, R.id.common_titlebar_nomal_middle_title_radio_group_left, "field 'mCommonTitlebarNomalMiddleTitleRadioGroupLeft'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_middle_title_radio_group_right, "field 'mCommonTitlebarNomalMiddleTitleRadioGroupRight'");
    target.mCommonTitlebarNomalMiddleTitleRadioGroupRight = finder.castView(view, R.id.common_titlebar_nomal_middle_title_radio_group_right, "field 'mCommonTitlebarNomalMiddleTitleRadioGroupRight'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_middle_title_radio_group, "field 'mCommonTitlebarNomalMiddleTitleRadioGroup'");
    target.mCommonTitlebarNomalMiddleTitleRadioGroup = finder.castView(view, R.id.common_titlebar_nomal_middle_title_radio_group, "field 'mCommonTitlebarNomalMiddleTitleRadioGroup'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_middle_layout, "field 'mCommonTitlebarNomalMiddleLayout'");
    target.mCommonTitlebarNomalMiddleLayout = finder.castView(view, R.id.common_titlebar_nomal_middle_layout, "field 'mCommonTitlebarNomalMiddleLayout'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_right_image_view, "field 'mCommonTitlebarNomalRightImageView'");
    target.mCommonTitlebarNomalRightImageView = finder.castView(view, R.id.common_titlebar_nomal_right_image_view, "field 'mCommonTitlebarNomalRightImageView'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_right_text_view, "field 'mCommonTitlebarNomalRightTextView'");
    target.mCommonTitlebarNomalRightTextView = finder.castView(view, R.id.common_titlebar_nomal_right_text_view, "field 'mCommonTitlebarNomalRightTextView'");
    // The notifyUnread id is just as required as the others, and it must be a TextView because
    // setRightNum writes the count into it.
    view = finder.findRequiredView(source, R.id.notifyUnread, "field 'mNotifyUnread'");
    target.mNotifyUnread = finder.castView(view, R.id.notifyUnread, "field 'mNotifyUnread'");
    view = finder.findRequiredView(source, R.id.common_titlebar_nomal_right_layout, "field 'mCommonTitlebarNomalRightLayout'");
    target.mCommonTitlebarNomalRightLayout = finder.castView(view, R.id.common_titlebar_nomal_right_layout, "field 'mCommonTitlebarNomalRightLayout'");
    // The divider field is typed View, so the found view is assigned without castView, and a view
    // of any type under this id is accepted.
    view = finder.findRequiredView(source, R.id.title_bar_bottom_divider, "field 'mTitleBarBottomDivider'");
    target.mTitleBarBottomDivider = view;
  }

  /**
   * Nulls every field bind set, so the target no longer keeps those views reachable. Until bind
   * runs again, a CommonTitleBar method that touches one of these views throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTitleBarRoot = null;
    target.mCommonTitlebarNomalRl = null;
    target.mCommonTitlebarSearchInput = null;
    target.mCommonTitlebarSearchClear = null;
    target.mCommonTitlebarSearchCancel = null;
    target.mCommonTitlebarSearchLl = null;
    target.mCommonTitlebarNomalLeftImageView = null;
    target.mCommonTitlebarNomalLeftTextView = null;
    target.mCommonTitlebarNomalLeftLayout = null;
    target.mCommonTitlebarNomalMiddleTitleText = null;
    target.mCommonTitlebarNomalMiddleTitleRadioGroupLeft = null;
    target.mCommonTitlebarNomalMiddleTitleRadioGroupRight = null;
    target.mCommonTitlebarNomalMiddleTitleRadioGroup = null;
    target.mCommonTitlebarNomalMiddleLayout = null;
    target.mCommonTitlebarNomalRightImageView = null;
    target.mCommonTitlebarNomalRightTextView = null;
    target.mNotifyUnread = null;
    target.mCommonTitlebarNomalRightLayout = null;
    target.mTitleBarBottomDivider = null;
  }
}
