package com.android.launcher3;

public interface AsyncLoader {
    /**
     * Requests a load from provider and passes the flags and placeholder through unchanged.
     */
    void requestLoad(SettingsProvider provider, Settings2.Listener l, boolean parseSettings,
            MapPlaceholder mapPlaceholder);
}
