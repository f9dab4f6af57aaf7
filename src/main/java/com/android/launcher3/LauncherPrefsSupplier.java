/*
 * Value provider whose get returns whether the StateSource currently held by StateHolder is
 * enabled.
 */
package com.android.launcher3;

public final class LauncherPrefsSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new LauncherPrefsSupplier();

    @Override
    public final Object get() {
        return ((StateSource) StateHolder.current.get()).isEnabled();
    }
}
