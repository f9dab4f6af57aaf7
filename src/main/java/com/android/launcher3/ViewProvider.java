/*
 * Interface whose single method returns a CacheRegistry.
 */
package com.android.launcher3;

public interface ViewProvider {
    CacheRegistry getView();
}
