/*
 * Reports two flags for a component: whether it is active and whether it is ready.
 */
package com.android.launcher3;

public interface ReadinessCheck {
    boolean isActive();

    boolean isReady();
}
