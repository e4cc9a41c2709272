package com.quavanor.mobile.ershoufang.agent.util.image;

import android.content.Context;

import com.facebook.common.internal.Sets;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * A separate pipeline setup with one 50 MB disk cache in the app cache directory and one request-logging
 * listener. It keeps its own instance, apart from ImagePipelineHelper's.
 */
public class ImagePipelineInitializer {
  private static ImagePipelineConfig imagePipeline;
  private static ImagePipelineConfig imagePipelineBackup;
  private static final String DISK_CACHE_DIR = "imagepipeline_cache";

  /**
   * Both configure steps must run on the builder before builder.build() is called. Later calls return
   * the stored instance.
   */
  public static ImagePipelineConfig getImagePipeline(Context context) {
    if (imagePipeline == null) {
      ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
      configureDiskCache(builder, context);
      configureProcessors(builder);
      imagePipeline = builder.build();
    }
    return imagePipeline;
  }

  private static void configureDiskCache(ImagePipelineConfig.Builder builder, Context context) {
    // Reuses ImagePipelineHelper.MEMORY_CACHE_SIZE, so both setups size memory pools at a quarter
    // of the max heap.
    MemoryCacheParams poolParams =
        new MemoryCacheParams(ImagePipelineHelper.MEMORY_CACHE_SIZE,
               Integer.MAX_VALUE,
               ImagePipelineHelper.MEMORY_CACHE_SIZE,
               Integer.MAX_VALUE,
               Integer.MAX_VALUE);
    SmallPoolParamsSupplier poolParamsSupplier = new SmallPoolParamsSupplier(poolParams);
    builder.setBitmapMemoryCacheParamsSupplier(poolParamsSupplier)
           .setMainDiskCacheConfig(com.facebook.cache.disk.DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(context.getApplicationContext().getCacheDir()).setBaseDirectoryName(DISK_CACHE_DIR).setMaxCacheSize(50L << 20).build());
  }

  private static void configureProcessors(ImagePipelineConfig.Builder builder) {
    builder.setRequestListeners(Sets.newHashSet(
        new com.facebook.imagepipeline.listener.RequestListener[] { new com.facebook.imagepipeline.listener.RequestLoggingListener() }));
  }
}
