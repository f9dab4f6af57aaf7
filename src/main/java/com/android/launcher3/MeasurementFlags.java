/*
 * Flag provider built on one boolean setting, read through UriSettings for the measurement
 * package. isAvailable always reports true, and isFlagEnabled returns the setting's value.
 */
package com.android.launcher3;

public final class MeasurementFlags implements MeasurementFlagProvider {

    public static final Flag<Boolean> freerideEngagementFix = new UriSettings(ConfigUris.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isFlagEnabled() {
        return freerideEngagementFix.get().booleanValue();
    }
}
