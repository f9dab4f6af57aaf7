// Stand-in: a renamed piece of play-services-measurement (its Gservices cache), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri prefixUri = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static final String[] preloadPrefixes = new String[0];
    public static final HashMap<String, Object> firstDerivedCache = new HashMap<>();
    public static final HashMap<String, Object> secondDerivedCache = new HashMap<>();
    public static final HashMap<String, Object> thirdDerivedCache = new HashMap<>();
    public static final HashMap<String, Object> fourthDerivedCache = new HashMap<>();
    public static HashMap<String, String> values;
    public static Object version;
    public static boolean prefixesLoaded;

    public static void cacheValue(Object seenVersion, String key, String value) {
        synchronized (SettingsCache.class) {
            if (seenVersion == version) {
                values.put(key, value);
            }
        }
    }
}
