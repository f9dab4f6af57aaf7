/*
 * Exposes a boolean setting read through the measurement package's config URI, defaulting to
 * false, as a MeasurementIntegrationFlags value that always reports itself enabled.
 */
package com.android.launcher3;

public final class FirebaseInstanceIdFlag implements MeasurementIntegrationFlags {

    public static final Flag<Boolean> disableInstanceIdFlag = new UriSettings(ConfigUris.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.integration.disable_firebase_instance_id", false);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean getValue() {
        return disableInstanceIdFlag.get().booleanValue();
    }
}
