package com.quavanor.mobile.ershoufang.agent.util.image;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.facebook.imagepipeline.c.ad;
import com.facebook.imagepipeline.e.k;

/**
 * Builds and keeps one image pipeline instance, and creates request, decode and rounding settings
 * for image views.
 */
public class ImagePipelineHelper {
  /**
   * Read once when the class loads. MEMORY_CACHE_SIZE is a quarter of it, e.g. a 256 MB heap gives
   * 64 MB.
   */
  private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
  public static final int MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
  /**
   * Sizes in bytes, where n << 20 is n MiB, e.g. 50 << 20 = 52,428,800. SIZE_10MB_LOW has the same
   * value as SIZE_10MB.
   */
  public static final int SIZE_50MB = 50 << 20;
  public static final int SIZE_30MB = 30 << 20;
  public static final int SIZE_20MB = 20 << 20;
  public static final int SIZE_10MB = 10 << 20;
  public static final int SIZE_10MB_LOW = 10 << 20;
  public static final int SIZE_5MB = 5 << 20;

  private static final String INTERNAL_CACHE_DIR = "imagepipeline_cache";
  private static final String EXTERNAL_CACHE_DIR = "imagepipeline_cache";

  private static k imagePipeline;

  private ImagePipelineHelper() {}

  /**
   * Built on the first call, then the same instance is returned; the context given on later calls
   * is ignored.
   */
  public static k getImagePipeline(Context context) {
    if (imagePipeline == null) {
      imagePipeline = buildImagePipeline(context);
    }

    return imagePipeline;
  }

  /**
   * Both supplier slots get the same parameters object. The main cache sits in the app's private
   * cache directory with 20/10/5 MB limits. The alternate sits on external storage with 50/30/10
   * MB limits.
   */
  private static k buildImagePipeline(Context context) {
    // Set up the pool parameters
	ad poolParams =
        new ad(MEMORY_CACHE_SIZE,
              Integer.MAX_VALUE,
              MEMORY_CACHE_SIZE,
              Integer.MAX_VALUE,
              Integer.MAX_VALUE);
    PoolParamsSupplier poolParamsSupplier = new PoolParamsSupplier(poolParams);
    // Configure cache sizes and location
    com.facebook.b.b.c mainDiskCacheConfig =
        com.facebook.b.b.c.j()
            .a(context.getApplicationContext().getCacheDir()) // app cache directory
            .a(INTERNAL_CACHE_DIR)
            .a((long) SIZE_20MB)   // default cache size
            .b((long) SIZE_10MB)  // low disk space cache size
            .c((long) SIZE_5MB)  // very low disk space cache size
            .a();

    com.facebook.b.b.c diskCacheAlternateLocationConfig =
        com.facebook.b.b.c.j()
            .a(Environment.getExternalStorageDirectory().getAbsoluteFile()) // external storage
            .a(EXTERNAL_CACHE_DIR)
            .a((long) SIZE_50MB)   // default cache size
            .b((long) SIZE_30MB)  // low disk space cache size
            .c((long) SIZE_10MB)  // very low disk space cache size
            .a();

    // Configure the image pipeline
    k imagePipeline = k.a(context)
        .a(poolParamsSupplier)
        .b(poolParamsSupplier)
        .a(diskCacheAlternateLocationConfig) // optional alternate disk location
        .b(mainDiskCacheConfig) // main cache configuration
        .a();

    return imagePipeline;
  }

  /**
   * 指定ImageView的圆角大小
   * 
   * @return
   */
  public static com.facebook.drawee.e.c createRoundedParams() {
    com.facebook.drawee.e.c roundedParams = com.facebook.drawee.e.c.b(7.0F);
    return roundedParams;
  }

  /**
   * 加载网络图片
   * 
   * @param builder
   * @param imageUri
   * @param callerContext
   * @param controllerListener
   * @return
   */
  public static com.facebook.drawee.g.d bindImage(com.facebook.drawee.g.d builder, Uri imageUri,
      Object callerContext, com.facebook.drawee.g.a_2 controllerListener) {
    return builder.b(imageUri)
        .e(callerContext)
        .b(controllerListener);
  }


  /**
   * 图片解码
   * 
   * @return
   */
  public static com.facebook.imagepipeline.d.a_2 createDecodeOptions() {
    return com.facebook.imagepipeline.d.a_2.b().c(true).g();
  }

  /**
   * 创建图片请求
   * 
   * @param mImageView
   * @return
   */
  public static com.facebook.imagepipeline.l.c buildSizedRequest(View mImageView, String imageUrl) {
    return com.facebook.imagepipeline.l.d
        .a(Uri.parse(imageUrl))
        .a(true)
        .a(createDecodeOptions()) // decode options
        .a(com.facebook.imagepipeline.l.c.a_2.DEFAULT) // cache settings
        .c(true)
        .a(com.facebook.imagepipeline.l.c.b_2.FULL_FETCH) // lowest request level
        .b(true)
        .a(new com.facebook.imagepipeline.d.d(mImageView.getLayoutParams().width, mImageView.getLayoutParams().height))
        .l();
  }

  /**
   * 创建图片请求
   * 
   * @param mImageView
   * @return
   */
  public static com.facebook.imagepipeline.l.c buildRequest(View mImageView,
          String imageUrl) {
      return com.facebook.imagepipeline.l.d.a(Uri.parse(imageUrl))
              .a(true).a(createDecodeOptions()) // decode options
              .a(com.facebook.imagepipeline.l.c.a_2.DEFAULT) // cache settings
              .c(true)
              .a(com.facebook.imagepipeline.l.c.b_2.FULL_FETCH) // lowest request level
              .b(true)
              .l();
  }
}
