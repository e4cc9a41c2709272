/*
 * Generated ButterKnife binder for UploadPictureDialog. bind looks up each of seven views by id in
 * the source and stores it, cast to the field's type, into the dialog's public field; unbind sets
 * the same seven fields back to null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class UploadPictureDialog$$ViewBinder<T extends UploadPictureDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every id
    // here must exist in the dialog's layout; castView casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.upload_progress, "field 'uploadProgress'");
    target.uploadProgress = finder.castView(view, R.id.upload_progress, "field 'uploadProgress'");
    view = finder.findRequiredView(source, R.id.tv_upload_index, "field 'tvUploadIndex'");
    target.tvUploadIndex = finder.castView(view, R.id.tv_upload_index, "field 'tvUploadIndex'");
    view = finder.findRequiredView(source, R.id.tv_upload_status, "field 'tvUploadStatus'");
    target.tvUploadStatus = finder.castView(view, R.id.tv_upload_status, "field 'tvUploadStatus'");
    view = finder.findRequiredView(source, R.id.tv_reupload, "field 'tvReupload'");
    target.tvReupload = finder.castView(view, R.id.tv_reupload, "field 'tvReupload'");
    view = finder.findRequiredView(source, R.id.tv_skip_upload, "field 'tvSkipUpload'");
    target.tvSkipUpload = finder.castView(view, R.id.tv_skip_upload, "field 'tvSkipUpload'");
    view = finder.findRequiredView(source, R.id.tv_cancel_upload, "field 'tvCancelUpload'");
    target.tvCancelUpload = finder.castView(view, R.id.tv_cancel_upload, "field 'tvCancelUpload'");
    view = finder.findRequiredView(source, R.id.tv_upload_title, "field 'tvUploadTitle'");
    target.tvUploadTitle = finder.castView(view, R.id.tv_upload_title, "field 'tvUploadTitle'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the dialog's references to the views once they are unbound.
    target.uploadProgress = null;
    target.tvUploadIndex = null;
    target.tvUploadStatus = null;
    target.tvReupload = null;
    target.tvSkipUpload = null;
    target.tvCancelUpload = null;
    target.tvUploadTitle = null;
  }
}
