/*
 * Reports two flags: whether something is available and whether it is enabled.
 */
package com.android.launcher3;

public interface StateSource {
    boolean isAvailable();

    boolean isEnabled();
}
