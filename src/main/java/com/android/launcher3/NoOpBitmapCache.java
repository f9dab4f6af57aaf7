/*
 * Acts as a bitmap cache that stores nothing: put and trimToSize discard their input and get
 * always returns null. Through Kotlin's checks, put still rejects a null key or bitmap and get
 * rejects a null key, and INSTANCE is the one shared object.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * No op implementation of BitmapCache
 */
public final class NoOpBitmapCache implements BitmapCache {

    public static final NoOpBitmapCache INSTANCE = new NoOpBitmapCache();

    @Override
    public void put(CacheKey key, Bitmap bitmap, boolean fullsize) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }

    @Override
    public void trimToSize(int minCache) {
    }

    @Override
    public CacheEntry get(CacheKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }
}
