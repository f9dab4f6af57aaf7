/*
 * Lists the two ways a badge can be drawn: as a dot or as text.
 */
package com.android.launcher3;

public enum BadgeStyle {
   DOT,
   TEXT
}
