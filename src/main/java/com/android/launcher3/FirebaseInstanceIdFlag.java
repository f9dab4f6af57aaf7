package com.android.launcher3;

/**
 * The integration flag is always enabled. Its value comes from a flag that defaults to false.
 */
public final class FirebaseInstanceIdFlag implements MeasurementIntegrationFlags {

    public static final ConfigFlag<Boolean> disableInstanceIdFlag = new FlagFactory(FlagSources.contentUri("com.google.android.gms.measurement")).createFlag("measurement.integration.disable_firebase_instance_id", false);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean getValue() {
        return disableInstanceIdFlag.get().booleanValue();
    }
}
