/*
 * Same constant-supplier shape as PoolParamsSupplier: the final field is set once in the
 * constructor, and get() returns that same MemoryCacheParams on every call.
 */
package com.quavanor.mobile.ershoufang.agent.util.image;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class SmallPoolParamsSupplier implements Supplier<MemoryCacheParams> {

    final MemoryCacheParams poolParams;
    
    SmallPoolParamsSupplier(MemoryCacheParams poolParams){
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
