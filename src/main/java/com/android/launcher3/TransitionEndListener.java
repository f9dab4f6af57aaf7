/*
 * Animator listener that, when its animation ends, finishes the launcher workspace's transition
 * and then clears the workspace's animating flag.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TransitionEndListener extends AnimatorListenerAdapter {
    
    public final LauncherAppTransitionManagerImpl manager;
    
    public TransitionEndListener(LauncherAppTransitionManagerImpl manager) {
        this.manager = manager;
    }
    
    @Override
    public void onAnimationEnd(Animator animator) {
        manager.launcher.workspace.finishTransition();
        manager.launcher.workspace.setAnimating(false);
    }
}
