/*
 * Holds one long setting from the provider's SharedPreferences under a key that must not be empty.
 * getValue reads it on the first call and caches it, and setValue writes through with apply and
 * updates the cache.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class CachedLongPreference {
    public final String key;
    public final Prefs provider;
    public boolean loaded;
    public final long defaultValue;
    public long value;

    public CachedLongPreference(final Prefs provider, final String key, final long defaultValue) {
        super();
        this.provider = provider;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Once loaded is true, a change to the same key made elsewhere is not seen again. A key
        // that has never been stored yields defaultValue.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.provider.getSharedPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(final long value) {
        final SharedPreferences.Editor edit = this.provider.getSharedPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.value = value;
    }
}
