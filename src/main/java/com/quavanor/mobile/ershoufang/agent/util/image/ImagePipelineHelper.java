package com.quavanor.mobile.ershoufang.agent.util.image;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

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

  private static ImagePipelineConfig imagePipeline;

  private ImagePipelineHelper() {}

  private static com.facebook.imagepipeline.common.ResizeOptions resizeOptionsFor(View view) {
    android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params == null || params.width <= 0 || params.height <= 0) {
      return null;
    }
    return new com.facebook.imagepipeline.common.ResizeOptions(params.width, params.height);
  }

  /**
   * Built on the first call, then the same instance is returned; the context given on later calls
   * is ignored.
   */
  public static ImagePipelineConfig getImagePipeline(Context context) {
    if (imagePipeline == null) {
      imagePipeline = buildImagePipeline(context);
    }

    return imagePipeline;
  }

  /**
   * Both supplier slots get the same parameters object. The small-image cache sits in the app's
   * private cache directory with 20/10/5 MB limits. The main cache sits on external storage with
   * 50/30/10 MB limits.
   */
  private static ImagePipelineConfig buildImagePipeline(Context context) {
    // Set up the pool parameters
	MemoryCacheParams poolParams =
        new MemoryCacheParams(MEMORY_CACHE_SIZE,
              Integer.MAX_VALUE,
              MEMORY_CACHE_SIZE,
              Integer.MAX_VALUE,
              Integer.MAX_VALUE);
    PoolParamsSupplier poolParamsSupplier = new PoolParamsSupplier(poolParams);
    // Configure cache sizes and location
    com.facebook.cache.disk.DiskCacheConfig mainDiskCacheConfig =
        com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(context.getApplicationContext().getCacheDir()) // app cache directory
            .setBaseDirectoryName(INTERNAL_CACHE_DIR)
            .setMaxCacheSize((long) SIZE_20MB)   // default cache size
            .setMaxCacheSizeOnLowDiskSpace((long) SIZE_10MB)  // low disk space cache size
            .setMaxCacheSizeOnVeryLowDiskSpace((long) SIZE_5MB)  // very low disk space cache size
            .build();

    com.facebook.cache.disk.DiskCacheConfig diskCacheAlternateLocationConfig =
        com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile()) // external storage
            .setBaseDirectoryName(EXTERNAL_CACHE_DIR)
            .setMaxCacheSize((long) SIZE_50MB)   // default cache size
            .setMaxCacheSizeOnLowDiskSpace((long) SIZE_30MB)  // low disk space cache size
            .setMaxCacheSizeOnVeryLowDiskSpace((long) SIZE_10MB)  // very low disk space cache size
            .build();

    // Configure the image pipeline
    ImagePipelineConfig imagePipeline = ImagePipelineConfig.newBuilder(context)
        .setBitmapMemoryCacheParamsSupplier(poolParamsSupplier)
        .setEncodedMemoryCacheParamsSupplier(poolParamsSupplier)
        .setMainDiskCacheConfig(diskCacheAlternateLocationConfig) // main disk cache (external storage)
        .setSmallImageDiskCacheConfig(mainDiskCacheConfig) // small-image disk cache (app cache directory)
        .build();

    return imagePipeline;
  }

  /**
   * 指定ImageView的圆角大小
   * 
   * @return
   */
  public static com.facebook.drawee.generic.RoundingParams createRoundedParams() {
    com.facebook.drawee.generic.RoundingParams roundedParams = com.facebook.drawee.generic.RoundingParams.fromCornersRadius(7.0F);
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
  public static com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder bindImage(com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder builder, Uri imageUri,
      Object callerContext, com.facebook.drawee.interfaces.DraweeController controllerListener) {
    return builder.setUri(imageUri)
        .setCallerContext(callerContext)
        .setOldController(controllerListener);
  }


  /**
   * 图片解码
   * 
   * @return
   */
  public static com.facebook.imagepipeline.common.ImageDecodeOptions createDecodeOptions() {
    return com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setUseLastFrameForPreview(true).build();
  }

  /**
   * 创建图片请求
   * 
   * @param mImageView
   * @return
   */
  public static com.facebook.imagepipeline.request.ImageRequest buildSizedRequest(View mImageView, String imageUrl) {
    return com.facebook.imagepipeline.request.ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(imageUrl))
        .setAutoRotateEnabled(true)
        .setImageDecodeOptions(createDecodeOptions()) // decode options
        .setImageType(com.facebook.imagepipeline.request.ImageRequest.ImageType.DEFAULT) // cache settings
        .setLocalThumbnailPreviewsEnabled(true)
        .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH) // lowest request level
        .setProgressiveRenderingEnabled(true)
        .setResizeOptions(resizeOptionsFor(mImageView))
        .build();
  }

  /**
   * 创建图片请求
   * 
   * @param mImageView
   * @return
   */
  public static com.facebook.imagepipeline.request.ImageRequest buildRequest(View mImageView,
          String imageUrl) {
      return com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
              .setAutoRotateEnabled(true).setImageDecodeOptions(createDecodeOptions()) // decode options
              .setImageType(com.facebook.imagepipeline.request.ImageRequest.ImageType.DEFAULT) // cache settings
              .setLocalThumbnailPreviewsEnabled(true)
              .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH) // lowest request level
              .setProgressiveRenderingEnabled(true)
              .build();
  }
}
