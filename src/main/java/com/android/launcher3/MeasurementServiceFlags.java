/*
 * Service flag that always reports enabled. Its value is a boolean setting read under the
 * measurement package's config URI, with true passed as the default.
 */
package com.android.launcher3;

public final class MeasurementServiceFlags implements ServiceFlags {

    public static final Flag<Boolean> DATABASE_RETURN_EMPTY_COLLECTION =
            new UriSettings(ConfigUris.forPackage
                    ("com.google.android.gms.measurement"))
                    .getBoolean("measurement.service.database_return_empty_collection", true);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean getValue() {
        return DATABASE_RETURN_EMPTY_COLLECTION.get();
    }
}
