/*
 * Reports a boolean flag read from the measurement package's settings, defaulting to false, and
 * always claims the flag is available.
 */
package com.android.launcher3;

/**
 * Exposes the {@code measurement.ga.ga_app_id} flag.
 */
public final class GaAppIdFlagProvider implements FlagProvider {
    public static final Flag<Boolean> GA_APP_ID_FLAG = new UriSettings(ConfigUris.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.ga.ga_app_id", false);

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return GA_APP_ID_FLAG.get();
    }
}
