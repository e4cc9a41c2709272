/*
 * Receives per-picture results of an ImageUploader run for an UploadPictureDialog. Each success
 * stores the returned url on the picture, adds the picture to pendingPictures and reports
 * progress. The callback for the last position, success or failure, calls onFinished with the
 * dialog's three lists.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import com.quavanor.mobile.ershoufang.agent.upload.ImageUploader;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

class UploadPictureCallback implements ImageUploader.UploadListener {
  final UploadPictureDialog dialog;

  UploadPictureCallback(UploadPictureDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onSuccess(int position, boolean isLocal, String url) {
    LogUtils.logDebug("hellooo", "success" + position);
    dialog.pictures.get(position).setUri(url);

    dialog.pendingPictures.add(dialog.pictures.get(position));

    // Progress is position*100/size, e.g. position 2 of 4 pictures gives 50; the last success
    // gives (size-1)*100/size, not 100.
    dialog.listener
        .onProgress(position * 100 / dialog.pictures.size());
    // Completion is keyed to the last position rather than to a count of results received.
    if (position >= dialog.pictures.size() - 1) {
      dialog.listener.onFinished(dialog.pendingPictures, dialog.failedPictures,
          dialog.uploadedPictures);
    }
  }

  @Override public void onFailure(int position, boolean isLocal) {
    dialog.dismissible = false;
    LogUtils.logDebug("hellooo", "fail" + position);
    dialog.uploadedPictures.add(dialog.pictures.get(position));

    if (position >= dialog.pictures.size() - 1) {
      dialog.listener.onFinished(dialog.pendingPictures, dialog.failedPictures,
          dialog.uploadedPictures);
    }
  }

  @Override public void onStart() {

  }
}
