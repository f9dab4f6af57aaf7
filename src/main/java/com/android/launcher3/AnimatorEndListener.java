/*
 * When an animation ends, sends the owning launcher's state manager to LauncherState.NORMAL,
 * passing false as the second argument, through the transition manager it was built with.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final LauncherAppTransitionManagerImpl transitionManager;

    public AnimatorEndListener(LauncherAppTransitionManagerImpl impl) {
        this.transitionManager = impl;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.transitionManager.launcher.stateManager.goToState(LauncherState.NORMAL, false);
    }
}
