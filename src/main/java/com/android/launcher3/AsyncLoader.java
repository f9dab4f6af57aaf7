/*
 * Single-method contract for requesting a load with settings, a lifecycle observer and a
 * placeholder.
 */
package com.android.launcher3;

import androidx.lifecycle.LifecycleObserver;

public interface AsyncLoader {
    void requestLoad(SettingsProvider provider, LifecycleObserver l, boolean parseSettings,
            MapPlaceholder mapPlaceholder);
}
