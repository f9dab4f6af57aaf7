/*
 * Immutable holder for one string set at construction.
 */
package com.android.launcher3;

public class StringHolder {
    public final String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
