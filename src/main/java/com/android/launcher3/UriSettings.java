package com.android.launcher3;

import android.net.Uri;

/**
 * Factory for settings stored under one content Uri. Each getter returns a new Flag bound to
 * this Uri and key.
 */
public final class UriSettings {

    public final Uri uri;

    public UriSettings(Uri uri) {
        this.uri = uri;
    }

    public final Flag<Boolean> getBoolean(String key, boolean defaultValue) {
        // Only a reference to the companion is read here, and it is left unused.
        Object companion = Flag.Companion;
        return new UriBooleanSetting(this, key, defaultValue);
    }

    public final Flag<Long> getLong(String key, long defaultValue) {
        Object companion = Flag.Companion;
        return new UriLongSetting(this, key, defaultValue);
    }

    public final Flag<String> getString(String key, String defaultValue) {
        Object companion = Flag.Companion;
        return new UriStringSetting(this, key, defaultValue);
    }
}
