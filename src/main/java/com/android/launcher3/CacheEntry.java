/*
 * Read-only view of a cached item: its thumbnail bitmap and whether loading has finished.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

public interface CacheEntry {
    Bitmap getThumbnail();

    boolean isLoaded();
}
