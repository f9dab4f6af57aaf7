/*
 * A Number whose value stays as the original string and is parsed again on every numeric
 * conversion. Equality and hashing compare the string, so "1" and "1.0" are unequal even though
 * both convert to the same double.
 */
package com.android.launcher3;

import java.math.BigDecimal;

public final class StringBackedNumber extends Number {
    public final String value;

    public StringBackedNumber(String str) {
        value = str;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringBackedNumber)) {
            return false;
        }
        String str = value;
        String str2 = ((StringBackedNumber) obj).value;
        return str == str2 || str.equals(str2);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int intValue() {
        // Tries int first, then long narrowed to int, which keeps the low 32 bits (4294967297
        // gives 1), then BigDecimal for decimals, where "2.9" truncates to 2. Text that none of
        // these accept throws NumberFormatException.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        // Falls back to BigDecimal for decimal or out-of-range text, e.g. "7.5" gives 7;
        // unparsable text throws NumberFormatException.
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public final String toString() {
        return value;
    }
}
