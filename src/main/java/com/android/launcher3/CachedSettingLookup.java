/*
 * Looks up one settings key through the context's ContentResolver and caches answers in static
 * SettingsCache state guarded by the SettingsCache class lock. The first call creates the cache
 * and registers a change observer. Later calls clear everything, including the four derived
 * caches, whenever the invalidated flag has been set, and start a new version object. Keys under a
 * preload prefix are filled by one bulk query. Any other key is queried on its own outside the
 * lock, and the result is handed to SettingsCache.cacheValue with the version seen at the start.
 */
package com.android.launcher3;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;
import java.util.TreeMap;

public final class CachedSettingLookup implements ValueProvider {

    public final SettingsOwner owner;
    public final String key;

    public CachedSettingLookup(SettingsOwner t, String str) {
        this.owner = t;
        this.key = str;
    }

    @Override
    public final Object get() {
        SettingsOwner settingsOwner = this.owner;
        String str = this.key;

        ContentResolver contentResolver = settingsOwner.context.getContentResolver();
        String str2 = null;
        Object obj;

        synchronized (SettingsCache.class) {
            // The observer is registered with descendant notification on, so changes under any
            // child URI of contentUri also reach it.
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                SettingsCache.prefixesLoaded = false;
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsChangeObserver());

            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.firstDerivedCache.clear();
                SettingsCache.secondDerivedCache.clear();
                SettingsCache.thirdDerivedCache.clear();
                SettingsCache.fourthDerivedCache.clear();
                SettingsCache.version = new Object();
                SettingsCache.prefixesLoaded = false;
            }

            // Taken under the lock so that cacheValue later receives the cache generation in which
            // this lookup began, even though the query runs unlocked.
            obj = SettingsCache.version;
            // containsKey rather than a null check, so a key cached as null returns null without
            // another query.
            if (SettingsCache.values.containsKey(str)) {
                return SettingsCache.values.get(str);
            }

            for (String prefix : SettingsCache.preloadPrefixes) {
                if (str.startsWith(prefix)) {
                    // Keys under a preloaded prefix are fetched in bulk, never one by one
                    if (SettingsCache.prefixesLoaded && !SettingsCache.values.isEmpty()) {
                        return null;
                    }
                    // All preload prefixes are sent as selection arguments in one query; column 0
                    // is read as the key and column 1 as the value.
                    Cursor cursor = contentResolver.query(SettingsCache.prefixUri, null, null,
                            SettingsCache.preloadPrefixes, null);
                    TreeMap<String, String> map = new TreeMap<>();
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                map.put(cursor.getString(0), cursor.getString(1));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    SettingsCache.values.putAll(map);
                    SettingsCache.prefixesLoaded = true;
                    return SettingsCache.values.get(str);
                }
            }
        }

        // Runs outside the synchronized block, so other lookups are not blocked while the provider
        // answers.
        Cursor query = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{str}, null);
        if (query == null) {
            return null;
        }
        try {
            if (!query.moveToFirst()) {
                // A key with no row is cached as null, which the containsKey check above then
                // serves.
                SettingsCache.cacheValue(obj, str, null);
            } else {
                String string = query.getString(1);
                if (string != null && string.equals(null)) {
                    string = null;
                }
                SettingsCache.cacheValue(obj, str, string);
                if (string != null) {
                    str2 = string;
                }
            }
        } finally {
            query.close();
        }
        return str2;
    }
}
