// Stand-in for the launcher base's state manager (host program, not in this repository).
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.quickstep.OverviewCallbacks;

import java.util.ArrayList;

public class LauncherStateManager extends StateHost {
    private final Launcher mLauncher;
    public LauncherState state = LauncherState.NORMAL;
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    /** Runs while the launcher moves between states. */
    public final ValueAnimator stateAnimator = ValueAnimator.ofFloat(0f, 1f);
    /** How far the drawer's sheet travels between open and closed. */
    public float progressRange;

    public LauncherStateManager(Launcher launcher) {
        mLauncher = launcher;
    }

    public LauncherState getState() {
        return state;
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

    /** Told when the launcher moves to another state. */
    public interface StateListener {
        default void onStateTransitionStart(LauncherState state) {
        }

        default void onStateSet(LauncherState state) {
        }

        default void onStateTransition(LauncherState state, KeyframeInterpolators builder, AnimationConfig config) {
        }

        default void onStateTransitionComplete(LauncherState state) {
        }

        default void onStateSetComplete(LauncherState state) {
        }
    }

    /** How a state change animates: over duration ms, or not at all (0). */
    public static class AnimationConfig {
        public long duration;

        public boolean shouldAnimate() {
            return duration > 0;
        }
    }

    public void goToState(LauncherState state, boolean animated) {
        goToState(state, animated, null);
    }

    public void setState(LauncherState state, boolean animated) {
        goToState(state, animated, null);
    }

    /** Goes to the state after delay ms. */
    public void goToState(LauncherState state, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> goToState(state), delay);
    }

    public void goToState(LauncherState state) {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateTransitionStart(state);
            listener.onStateSet(state);
        }
        this.state = state;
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
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateTransitionComplete(state);
            listener.onStateSetComplete(state);
        }
    }
}
