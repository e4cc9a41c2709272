/*
 * Receives the decoded bitmap from the image pipeline for a full-screen gallery page and hides
 * that page's loading spinner on success or failure.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.quavanor.mobile.ershoufang.agent.ui.widget.ZoomableImageView;

class GalleryImageCallback extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
{
    final GalleryPagerAdapter pager;
    final ZoomableImageView imageView;
    final ProgressBar progressBar;

    GalleryImageCallback(GalleryPagerAdapter pager, ZoomableImageView imageView, ProgressBar progressBar)
    {
        super();
        this.pager = pager;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The delivered bitmap belongs to the pipeline and is valid only during this callback, so
        // an immutable ARGB_8888 copy is shown; a null result clears the image.
        imageView.setImageBitmap(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        // Failure only hides the spinner, leaving the image view as it was.
        progressBar.setVisibility(View.GONE);
    }
}
