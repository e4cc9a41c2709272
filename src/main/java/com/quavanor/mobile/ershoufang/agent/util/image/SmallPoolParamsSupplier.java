package com.quavanor.mobile.ershoufang.agent.util.image;

import com.facebook.common.internal.o;
import com.facebook.imagepipeline.c.ad;

/**
 * Same as PoolParamsSupplier: returns the parameters object it was built with on every call.
 */
final class SmallPoolParamsSupplier implements o {

    final ad poolParams;
    
    SmallPoolParamsSupplier(ad poolParams){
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
