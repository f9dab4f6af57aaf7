// Stand-in: a renamed piece of play-services-measurement (a phenotype flag of one type), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

public final class UriLongSetting extends Flag<Long> {
    public UriLongSetting(UriSettings settings, String name, long defaultValue) {
        super(settings, name, defaultValue, true, null);
    }

    @Override
    public Long parseValue(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        Log.e("PhenotypeFlag", "Invalid long value for " + getName() + ": " + value);
        return null;
    }
}
