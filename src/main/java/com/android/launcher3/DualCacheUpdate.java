package com.android.launcher3;

/**
 * Groups a primary and a secondary cache keyed by CacheStore.Key with a completion callback.
 */
public final class DualCacheUpdate {
    public final Runnable onComplete;
    public final PrimaryCache<CacheStore.Key, ?> primary;
    public final BaseStateHolder<CacheStore.Key, ?> secondary;

    public DualCacheUpdate(PrimaryCache<CacheStore.Key, ?> PCache, BaseStateHolder<CacheStore.Key, ?> sCache, Runnable onCompleteCb) {
        this.primary = PCache;
        this.secondary = sCache;
        this.onComplete = onCompleteCb;
    }
}
