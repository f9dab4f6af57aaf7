/*
 * Empty interface with no members, used only as a marker type.
 */
package com.android.launcher3;

public interface LauncherCallbacks {
}
