/*
 * Contract reporting three boolean flags for an object: enabled, visible and active.
 */
package com.android.launcher3;

public interface VisibilityState {
    boolean isEnabled();

    boolean isVisible();
    
    boolean isActive();
}
