/*
 * Static helper that writes one fixed note to the user event log of the host's launcher.
 */
package com.android.launcher3;

/** Records that the widget settings were opened from the home screen. */
public final class WidgetTracker {
    public static void trackWidgetsOpened(LauncherHost host) {
        host.launcher.getUserEventDispatcher().logNote("widgets settings opened");
    }
}
