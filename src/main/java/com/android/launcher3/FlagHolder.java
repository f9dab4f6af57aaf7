/*
 * Wraps one boolean, fixed at construction and read through enabled.
 */
package com.android.launcher3;

public class FlagHolder {

    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
