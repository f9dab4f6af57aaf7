// Stand-in for the launcher base's state manager (host program, not in this repository).
package com.android.launcher3;

import android.animation.ValueAnimator;

import com.android.quickstep.OverviewCallbacks;

public class LauncherStateManager {
    private final Launcher mLauncher;
    private LauncherState mState = LauncherState.NORMAL;
    /** Runs while the launcher moves between states. */
    public final ValueAnimator stateAnimator = ValueAnimator.ofFloat(0f, 1f);

    public LauncherStateManager(Launcher launcher) {
        mLauncher = launcher;
    }

    public LauncherState getState() {
        return mState;
    }

    public void goToState(LauncherState state) {
        mState = state;
        if (state == LauncherState.OVERVIEW) {
            OverviewCallbacks.get(mLauncher).closeAllWindows();
        }
        // The overview blurs the wallpaper behind it; the other states show it clear.
        if (mLauncher instanceof LauncherExtensions) {
            ((LauncherExtensions) mLauncher).onBlurProgress(state == LauncherState.OVERVIEW ? 1f : 0f, mLauncher.blurOffset);
        }
    }
}
