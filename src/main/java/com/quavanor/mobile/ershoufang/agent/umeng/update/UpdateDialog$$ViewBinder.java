/*
 * ButterKnife binder for UpdateDialog. bind looks up six views by id in the source and assigns
 * each to the matching field of the target. findRequiredView fails when an id is absent, castView
 * checks the view against the field's type, and the quoted strings name the field in those error
 * messages. unbind sets the same six fields back to null so that the target no longer holds the
 * views.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup before each is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title_iv, "field 'mDialogTitleIv'");
    target.mDialogTitleIv = finder.castView(view, R.id.dialog_title_iv, "field 'mDialogTitleIv'");
    view = finder.findRequiredView(source, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
    target.mDialogTitleTv = finder.castView(view, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
    view = finder.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose'");
    target.mDialogClose = finder.castView(view, R.id.dialog_close, "field 'mDialogClose'");
    view = finder.findRequiredView(source, R.id.dialog_content_title_tv, "field 'mDialogContentTitleTv'");
    target.mDialogContentTitleTv = finder.castView(view, R.id.dialog_content_title_tv, "field 'mDialogContentTitleTv'");
    view = finder.findRequiredView(source, R.id.dialog_content_tv, "field 'mDialogContentTv'");
    target.mDialogContentTv = finder.castView(view, R.id.dialog_content_tv, "field 'mDialogContentTv'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mDialogConfirmBtn'");
    target.mDialogConfirmBtn = finder.castView(view, R.id.dialog_confirm_btn, "field 'mDialogConfirmBtn'");
  }

  @Override public void unbind(T target) {
    target.mDialogTitleIv = null;
    target.mDialogTitleTv = null;
    target.mDialogClose = null;
    target.mDialogContentTitleTv = null;
    target.mDialogContentTv = null;
    target.mDialogConfirmBtn = null;
  }
}
