/*
 * Holds one named value with a default, and answers lookups from a caller-supplied value, a cached
 * value or a supplier. A lookup off the main thread refreshes the cache of every entry in
 * CachePolicy.items from its supplier. Main-thread lookups only read that cache. Cache writes and
 * main-thread reads share the UNSET lock.
 */
package com.android.launcher3;

public final class FlagCache<V> {
    public static final Object UNSET = new Object();
    public final V defaultValue;
    public volatile V cachedValue = null;
    public final Object lock = new Object();
    public final String name;
    public final ValueProvider<V> supplier;
    public final V secondaryValue;

    public FlagCache(String name, V defaultValue, V secondaryValue, ValueProvider<V> supplier, FlagOptions options) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.secondaryValue = secondaryValue;
        this.supplier = supplier;
    }

    public final V resolveValue(V secondaryValue) {
        synchronized (this.lock) {
        }
        // A non-null argument overrides everything else, and without PackageUtils.instance the
        // default is returned.
        if (secondaryValue != null) {
            return secondaryValue;
        }

        if (PackageUtils.instance == null) {
            return this.defaultValue;
        }

        synchronized (UNSET) {
            if (ThreadHelper.isMainThread()) {
                // The cache is null before any refresh, or after a supplier returned null or
                // threw, so the default is used.
                return this.cachedValue == null ? defaultValue : this.cachedValue;
            }
        }

        // A SecurityException ends the refresh early, and entries not yet reached keep their old
        // cache.
        try {
            for (FlagCache flagCache : CachePolicy.items) {
                if (ThreadHelper.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object supplied = null;
                try {
                    final ValueProvider supplier = flagCache.supplier;
                    if (supplier != null) {
                        // An IllegalStateException from one supplier stores null for that entry
                        // instead of stopping the loop.
                        supplied = supplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }

                synchronized (UNSET) {
                    flagCache.cachedValue = supplied;
                }
            }
        } catch (SecurityException ignored) {
        }

        if (this.supplier == null) {
            return this.defaultValue;
        }

        // Exceptions from this entry's own supplier fall back to the default.
        try {
            return this.supplier.get();
        } catch (SecurityException ignored) {
            return defaultValue;
        } catch (IllegalStateException ignored) {
            return defaultValue;
        }
    }
}
