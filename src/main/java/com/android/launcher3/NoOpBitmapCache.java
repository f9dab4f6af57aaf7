package com.android.launcher3;

import android.graphics.Bitmap;

/**
 * No op implementation of BitmapCache
 */
public final class NoOpBitmapCache implements BitmapCache {

    public static final NoOpBitmapCache INSTANCE = new NoOpBitmapCache();

    @Override
    public void put(CacheKey key, Bitmap bitmap, boolean fullsize) {
        NullChecks.checkParameterNotNull(key, "key");
        NullChecks.checkParameterNotNull(bitmap, "bitmap");
    }

    @Override
    public void trimToSize(int minCache) {
    }

    @Override
    public CacheEntry get(CacheKey key) {
        NullChecks.checkParameterNotNull(key, "key");
        // Always a miss.
        return null;
    }
}
