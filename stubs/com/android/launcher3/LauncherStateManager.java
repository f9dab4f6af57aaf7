// Stand-in for the launcher base's state manager (host program, not in this repository).
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.view.View;

import com.android.quickstep.OverviewCallbacks;

public class LauncherStateManager {
    private final Launcher mLauncher;
    private LauncherState mState = LauncherState.NORMAL;
    /** Runs while the launcher moves between states. */
    public final ValueAnimator stateAnimator = ValueAnimator.ofFloat(0f, 1f);
    /** How far the drawer's sheet travels between open and closed. */
    public float progressRange;

    public LauncherStateManager(Launcher launcher) {
        mLauncher = launcher;
    }

    public LauncherState getState() {
        return mState;
    }

    /** Goes to the state, then runs onComplete (the stand-in does not animate). */
    public void goToState(LauncherState state, boolean animated, Runnable onComplete) {
        goToState(state);
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /** Goes to the state with this id (LauncherState.VALUES). */
    public void applyState(int id) {
        goToState(LauncherState.VALUES[id]);
    }

    public void goToState(LauncherState state) {
        mState = state;
        // The drawer and its scrim open in ALL_APPS_STATE (scrim progress 0) and close otherwise (1).
        if (mLauncher.appsView != null) {
            mLauncher.appsView.setVisibility(state == LauncherState.ALL_APPS_STATE ? View.VISIBLE : View.INVISIBLE);
        }
        View scrim = mLauncher.findViewById(projekt.launcher.R.id.scrim_view);
        if (scrim instanceof BaseScrimView) {
            ((BaseScrimView) scrim).setProgress(state == LauncherState.ALL_APPS_STATE ? 0f : 1f);
        }
        if (state == LauncherState.OVERVIEW) {
            OverviewCallbacks.get(mLauncher).closeAllWindows();
        }
        // The overview blurs the wallpaper behind it; the other states show it clear.
        if (mLauncher instanceof LauncherExtensions) {
            ((LauncherExtensions) mLauncher).onBlurProgress(state == LauncherState.OVERVIEW ? 1f : 0f, mLauncher.blurOffset);
        }
    }
}
