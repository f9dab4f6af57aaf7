// Stand-in: a renamed piece of play-services-measurement (a phenotype flag of one type), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class UriStringSetting extends Flag<String> {
    public UriStringSetting(UriSettings settings, String name, String defaultValue) {
        super(settings, name, defaultValue, true, null);
    }

    @Override
    public String parseValue(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
