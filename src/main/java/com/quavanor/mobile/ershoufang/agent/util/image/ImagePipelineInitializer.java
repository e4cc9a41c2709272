package com.quavanor.mobile.ershoufang.agent.util.image;

import android.content.Context;

import com.facebook.common.internal.n;
import com.facebook.imagepipeline.c.ad;
import com.facebook.imagepipeline.e.k;

/**
 * A separate pipeline setup with one 50 MB disk cache in the app cache directory and one processor
 * entry. It keeps its own instance, apart from ImagePipelineHelper's.
 */
public class ImagePipelineInitializer {
  private static k imagePipeline;
  private static k imagePipelineBackup;
  private static final String DISK_CACHE_DIR = "imagepipeline_cache";

  /**
   * Both configure steps must run on the builder before builder.a() is called. Later calls return
   * the stored instance.
   */
  public static k getImagePipeline(Context context) {
    if (imagePipeline == null) {
      k.a_2 builder = k.a(context);
      configureDiskCache(builder, context);
      configureProcessors(builder);
      imagePipeline = builder.a();
    }
    return imagePipeline;
  }

  private static void configureDiskCache(k.a_2 builder, Context context) {
    // Reuses ImagePipelineHelper.MEMORY_CACHE_SIZE, so both setups size memory pools at a quarter
    // of the max heap.
    ad poolParams =
        new ad(ImagePipelineHelper.MEMORY_CACHE_SIZE,
               Integer.MAX_VALUE,
               ImagePipelineHelper.MEMORY_CACHE_SIZE,
               Integer.MAX_VALUE,
               Integer.MAX_VALUE);
    SmallPoolParamsSupplier poolParamsSupplier = new SmallPoolParamsSupplier(poolParams);
    builder.a(poolParamsSupplier)
           .a(com.facebook.b.b.c.j().a(context.getApplicationContext().getCacheDir()).a(DISK_CACHE_DIR).a(50L << 20).a());
  }

  private static void configureProcessors(k.a_2 builder) {
    builder.a(n.a(
        new com.facebook.imagepipeline.i.c[] { new com.facebook.imagepipeline.i.d() }));
  }
}
