/*
 * When an animation ends, sets the owner's stored checked state on its checkbox and then starts
 * the owner's animator.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CheckAnimationListener extends AnimatorListenerAdapter {
    public final AnimatedToggle owner;

    public CheckAnimationListener(AnimatedToggle owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.checkBox.setChecked(owner.checked);
        owner.animator.start();
    }
}
