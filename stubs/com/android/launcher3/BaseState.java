// Stand-in: the launcher base's quickstep state (host program, not in this repository): a LauncherState
// showing the workspace (type 1) whose transition lasts duration ms. Only the members the app calls.
package com.android.launcher3;

public class BaseState extends LauncherState {
    public final int flags;

    public BaseState(int id) {
        this(id, 250, 0);
    }

    public BaseState(int id, int duration, int flags) {
        super(id, 1, duration, flags);
        this.flags = flags;
    }

    /** How far (px) a vertical swipe travels between states: the height of the drag layer's content. */
    public static float getSwipeDistance(Launcher launcher) {
        return launcher.getDeviceProfile().availableHeight;
    }

    /** The workspace's scale and vertical shift (as a part of its height) in this state. */
    public float[] getTransformParams(Launcher launcher) {
        return new float[]{1f, 0f};
    }

    public void onStateEnter(Launcher launcher) {
    }

    public int getFlags(Launcher launcher) {
        return flags;
    }

    public void onStateTransitionEnd(Launcher launcher) {
    }
}
