/*
 * Caches child view lookups in a SparseArray stored as the parent view's tag, so repeated
 * findCachedView calls for an id skip findViewById.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
  public static <T extends View> T findCachedView(View view, int id) {
    // The parent's tag must be empty or already this cache, because any other tag makes this cast
    // fail.
    SparseArray<View> cachedView = (SparseArray<View>) view.getTag();
    if (cachedView == null) {
      cachedView = new SparseArray<View>();
      view.setTag(cachedView);
    }
    View childView = cachedView.get(id);
    // A null result counts as a miss, so an id the parent lacks is looked up again on every call.
    if (childView == null) {
      childView = view.findViewById(id);
      cachedView.put(id, childView);
    }
    return (T) childView;
  }
}
