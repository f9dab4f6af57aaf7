/*
 * The four choices of the bar-hiding setting, each a plain constant.
 */
package com.android.launcher3;

/**
 * Which system bars the launcher hides (status_navigation_bars).
 */
public enum ImmersiveMode {
    DISABLED,
    ENABLED,
    HIDE_STATUS_BAR,
    HIDE_NAVIGATION_BAR
}
