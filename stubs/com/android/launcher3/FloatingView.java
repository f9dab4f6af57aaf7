// Stand-in: the launcher base's floating views helper (host program, not in this repository).
package com.android.launcher3;

public final class FloatingView {
    private FloatingView() {
    }

    /** Closes the open floating views of the given types (the types are not told apart here). */
    public static void closeOpenViews(BaseLauncherActivity activity, boolean animate, int types) {
        if (activity instanceof Launcher) closeAllOpenViews((Launcher) activity, animate);
    }

    /** Closes every open folder, popup and sheet over the home screen. */
    public static void closeAllOpenViews(Launcher launcher) {
        closeAllOpenViews(launcher, false);
    }

    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        NotificationCloser open;
        while ((open = NotificationCloser.getActiveCloser(launcher)) != null) {
            open.close(animate);
        }
    }
}
