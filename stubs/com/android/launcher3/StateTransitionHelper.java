// Stand-in: the launcher base's helper that ends a state transition (host program, not in this
// repository).
package com.android.launcher3;

public final class StateTransitionHelper {
    private StateTransitionHelper() {
    }

    /** Ends the running state animation: at its end when it succeeded, else where it stands. */
    public static void finishTransition(Launcher launcher, boolean success) {
        if (success) {
            launcher.stateManager.stateAnimator.end();
        } else {
            launcher.stateManager.stateAnimator.cancel();
        }
    }
}
