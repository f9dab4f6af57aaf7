package com.android.launcher3;

/**
 * Keeps no state; the constructor only reads the default into a local.
 */
public final class ConfigHolder {
    public ConfigHolder(ConfigSource source) {
        // Only reads the defaults; the source is not used.
        Object current = CachePolicy.items;
    }
}
