package com.quavanor.mobile.ershoufang.agent.util.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Shows images in SimpleDraweeViews. The sized variants decode at the given width and height; an
 * empty url is set as a null uri, as SimpleDraweeView does.
 */
public class ImageLoader {

  /**
   * Only static methods are offered, so the private constructor keeps the class from being
   * instantiated.
   */
  private ImageLoader() {}

  public static void display(SimpleDraweeView view, String url) {
    view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
  }

  public static void display(SimpleDraweeView view, String url, int width, int height) {
    // An empty url clears the view through setImageURI(null) instead of building a request.
    if (TextUtils.isEmpty(url)) {
      view.setImageURI(null);
      return;
    }
    // The request from ImagePipelineHelper.buildRequest is copied so resize options can be added
    // to it. Passing the view's current controller as the old one lets Fresco reuse it instead of
    // building a fresh one on each call.
    view.setController(Fresco.newDraweeControllerBuilder()
        .setImageRequest(ImageRequestBuilder.fromRequest(ImagePipelineHelper.buildRequest(view, url))
            .setResizeOptions(new ResizeOptions(width, height))
            .build())
        .setOldController(view.getController())
        .build());
  }

  /** The resource is loaded as "res://<package>/<resId>". */
  public static void display(SimpleDraweeView view, int resId, int width, int height) {
    // The id is written in decimal after the package name. The resulting url is never empty, so
    // the empty-url branch never applies here.
    display(view, "res://" + view.getContext().getPackageName() + "/" + resId, width, height);
  }

  public static void displayResource(SimpleDraweeView view, int resId, int width, int height) {
    display(view, resId, width, height);
  }

  public static void displayUri(SimpleDraweeView view, String url, int width, int height) {
    display(view, url, width, height);
  }

  public static void load(SimpleDraweeView view, String url, int width, int height) {
    display(view, url, width, height);
  }

  public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
    display(view, url, width, height);
  }

  public static void load(SimpleDraweeView view, String url) {
    display(view, url);
  }
}
