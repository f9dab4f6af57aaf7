package com.android.launcher3;

public final class LauncherPrefsSupplier implements Supplier {
    public static final Supplier INSTANCE = new LauncherPrefsSupplier();

    @Override
    public final Object get() {
        // Reads StateHolder.current on every call; the value must be a StateSource, or the cast
        // throws.
        return ((StateSource) StateHolder.current.get()).getLauncherPrefs();
    }
}
