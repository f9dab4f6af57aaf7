/*
 * Caches one string preference: getValue reads the key from SharedPreferences on its first call,
 * giving null when absent, and reuses that copy afterwards; setValue writes through apply and
 * updates the cached value.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PrefString {
    public final Prefs store;
    public boolean loaded;
    public String value;
    public final String key;

    public PrefString(Prefs store, String key) {
        this.store = store;
        Preconditions.checkNotNull(key);
        this.key = key;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getSharedPreferences().getString(this.key, null);
        }
        return this.value;
    }

    public final void setValue(String str) {
        SharedPreferences.Editor edit = store.getSharedPreferences().edit();
        edit.putString(key, str);
        edit.apply();
        value = str;
    }
}
