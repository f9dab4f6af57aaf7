// Stand-in: a renamed piece of play-services-measurement (a phenotype flag of one type), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

public final class UriBooleanSetting extends Flag<Boolean> {
    public UriBooleanSetting(UriSettings settings, String name, boolean defaultValue) {
        super(settings, name, defaultValue, true, null);
    }

    @Override
    public Boolean parseValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            if (text.equalsIgnoreCase("true") || text.equals("1")) {
                return true;
            }
            if (text.equalsIgnoreCase("false") || text.equals("0")) {
                return false;
            }
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + getName() + ": " + value);
        return null;
    }
}
