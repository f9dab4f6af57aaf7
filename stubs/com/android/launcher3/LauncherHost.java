// Stand-in: the launcher base's home activity as its delegates see it (host program, not in this
// repository): the launcher's parts, each made when first asked for.
package com.android.launcher3;

import com.android.quickstep.RecentsModel;

public class LauncherHost {
    public final Launcher launcher;
    public DragHost dragController;
    public DelegateCallbacks delegateCallbacks;
    private WidgetHost mWidgetHost;

    public LauncherHost(Launcher launcher) {
        this.launcher = launcher;
        dragController = launcher.dragHost;
    }

    /** Fails when a part is asked for before the launcher made it. */
    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Launcher part used before it was created");
        }
    }

    public InvariantDeviceProfile getInvariantProfile() {
        return LauncherAppState.getInstance(launcher).getInvariantDeviceProfile();
    }

    public DelegateCallbacks getDelegateCallbacks() {
        return delegateCallbacks;
    }

    public RecentsModel getRecentsModel() {
        return RecentsModel.getInstance(launcher);
    }

    public WidgetHost getWidgetHost() {
        if (mWidgetHost == null) {
            mWidgetHost = new WidgetHost(launcher);
        }
        return mWidgetHost;
    }

    public IconCache getIconCache() {
        return LauncherAppState.getInstance(launcher).iconCache;
    }

    public LauncherStateManager getStateManager() {
        return launcher.stateManager;
    }

    public DragLayer getDragLayer() {
        return launcher.dragLayer;
    }
}
