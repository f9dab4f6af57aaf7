/*
 * Holds a fixed string reference that toString returns unchanged, even null.
 */
package com.android.launcher3;

public final class StringWrapper {
    public final String text;

    public StringWrapper(String str) {
        this.text = str;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
