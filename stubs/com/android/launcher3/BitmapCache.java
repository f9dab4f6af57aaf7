// Stand-in: a renamed piece of coil 1.x (memory.StrongMemoryCache), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.graphics.Bitmap;

public interface BitmapCache {
    void put(CacheKey key, Bitmap bitmap, boolean fullsize);

    void trimToSize(int size);

    CacheEntry get(CacheKey key);
}
