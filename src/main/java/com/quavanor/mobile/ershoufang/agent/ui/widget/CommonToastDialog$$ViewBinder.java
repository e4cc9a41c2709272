/*
 * Looks up the dialog's icon and its two text views by id in source and stores them in
 * CommonToastDialog's package-private fields. findRequiredView fails when an id is missing, and
 * castView fails when a view's type does not match its field. unbind nulls the same three fields
 * again.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class CommonToastDialog$$ViewBinder<T extends CommonToastDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_dialog_iv, "field 'mCommonDialogIv'");
    target.mCommonDialogIv = finder.castView(view, R.id.common_dialog_iv, "field 'mCommonDialogIv'");
    view = finder.findRequiredView(source, R.id.common_dialog_tv, "field 'mCommonDialogTv'");
    target.mCommonDialogTv = finder.castView(view, R.id.common_dialog_tv, "field 'mCommonDialogTv'");
    view = finder.findRequiredView(source, R.id.common_dialog_tv_second, "field 'mCommonDialogTvSecond'");
    target.mCommonDialogTvSecond = finder.castView(view, R.id.common_dialog_tv_second, "field 'mCommonDialogTvSecond'");
  }

  @Override public void unbind(T target) {
    target.mCommonDialogIv = null;
    target.mCommonDialogTv = null;
    target.mCommonDialogTvSecond = null;
  }
}
