// Stand-in for com.android.internal.util.Predicate, which Fresco 0.9.0 uses and newer Android runtimes
// no longer ship.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
