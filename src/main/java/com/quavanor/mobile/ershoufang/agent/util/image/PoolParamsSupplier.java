/*
 * Hands the pipeline one fixed MemoryCacheParams: get() returns the object given to the
 * constructor on every call, so the limits never change after construction.
 */
package com.quavanor.mobile.ershoufang.agent.util.image;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class PoolParamsSupplier implements Supplier<MemoryCacheParams> {

    final MemoryCacheParams poolParams;
    
    PoolParamsSupplier(MemoryCacheParams poolParams){
      this.poolParams = poolParams;
    }
    
    @Override
    public MemoryCacheParams get() {
      return getPoolParams();
    }

    public MemoryCacheParams getPoolParams() {
      return poolParams;
    }
}
