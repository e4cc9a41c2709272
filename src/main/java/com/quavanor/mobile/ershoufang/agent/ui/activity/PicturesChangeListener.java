/*
 * Reacts to a picture being deleted in the gallery adapter. While pictures remain, the upload
 * label shows how many there are, for example "上传(3)". When none remain, the picture row is hidden
 * and the plain label is restored. Item clicks and long clicks are ignored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryAdapter;

class PicturesChangeListener implements GalleryAdapter.GalleryActionListener {
    final PublishHouseBasicActivity activity;

    PicturesChangeListener(PublishHouseBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDelete() {
        // A null list is handled the same way as an empty one.
        if (activity.proxyPictures != null && activity.proxyPictures.size() > 0) {
            activity.tvUploadProxyImage.setText("上传(" + activity.proxyPictures.size() + ")");
        } else {
            activity.llPicture.setVisibility(View.GONE);
            activity.tvUploadProxyImage.setText("上传");
        }
    }
}
