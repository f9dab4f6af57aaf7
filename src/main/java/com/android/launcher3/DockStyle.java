/*
 * Enum of the two dock styles; O has ordinal 0 and P has ordinal 1.
 */
package com.android.launcher3;

/** The dock's look (pages_style_dock): "dock_o" or "dock_p". */
public enum DockStyle {
    O,
    P
}
