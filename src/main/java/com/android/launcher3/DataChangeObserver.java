/*
 * Clears a ContentConfigLoader's cached values when observed content changes, and bumps
 * Flag.globalVersion while holding the loader's cache lock. It then calls each registered listener
 * while holding the loader's own monitor.
 */
package com.android.launcher3;

import android.database.ContentObserver;

public final class DataChangeObserver extends ContentObserver
 {
    public final ContentConfigLoader owner;


    public DataChangeObserver(ContentConfigLoader owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean z) {
        ContentConfigLoader owner = this.owner;
        synchronized (owner.cacheLock) {
            owner.cachedValues = null;
            Flag.globalVersion.incrementAndGet();
        }
        // Listeners run only after the cache lock is released, so they already see the cleared
        // cache and the new version.
        synchronized (owner) {
            for (ConfigChangeListener listener : owner.listeners) {
                listener.onConfigChanged();
            }
        }
    }
}
