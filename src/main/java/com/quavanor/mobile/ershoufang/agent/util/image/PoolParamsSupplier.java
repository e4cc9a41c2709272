package com.quavanor.mobile.ershoufang.agent.util.image;

import com.facebook.common.internal.o;
import com.facebook.imagepipeline.c.ad;

/**
 * Returns the parameters object given at construction on every call; it is never copied or
 * rebuilt.
 */
final class PoolParamsSupplier implements o {

    final ad poolParams;
    
    PoolParamsSupplier(ad poolParams){
      this.poolParams = poolParams;
    }
    
    @Override
    public Object a() {
      return getPoolParams();
    }

    public ad getPoolParams() {
      return poolParams;
    }
}
