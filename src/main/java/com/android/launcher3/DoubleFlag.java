/*
 * Flag whose raw value is turned into a Double by parseValue, which logs and returns null when the
 * conversion fails.
 */
package com.android.launcher3;

import android.util.Log;

public final class DoubleFlag extends Flag {
    public DoubleFlag(UriSettings uriSettings, String str, Double d) {
        super(uriSettings, str, d, true, null);
    }

    @Override // com.android.launcher3.Flag
    public final Object parseValue(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        // A Float is widened, and a String is parsed, e.g. "0.25" gives 0.25.
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
            }
        }
        // Reached for any other type or an unparsable string. For example, "abc" logs "Invalid
        // double value for <name>: abc" and yields null.
        String name = getName();
        String valueOf = String.valueOf(obj);
        StringBuilder sb = new StringBuilder(valueOf.length() + 27 + String.valueOf(name).length());
        sb.append("Invalid double value for ");
        sb.append(name);
        sb.append(": ");
        sb.append(valueOf);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
