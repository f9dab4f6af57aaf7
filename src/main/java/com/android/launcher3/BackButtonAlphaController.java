/*
 * Listens to launcher state changes and keeps the back button's alpha in step with them. When a
 * state is set it calls the update routine directly. During an animated transition it adds a float
 * animator, running from the current alpha to 0 or 1, to the transition's animator list. That
 * animator's updates go to a listener that holds this controller, and its end calls the update
 * routine once more.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.android.quickstep.OverviewInteractionState;

/**
 * Ensures the visibility of the back button in Launcher. Animates back button when entering/
 * leaving the overview.
 */
public class BackButtonAlphaController implements LauncherStateManager.StateListener {
    public final Launcher launcher;
    public final OverviewInteractionState interactionState;

    public BackButtonAlphaController(Launcher launcher) {
        this.launcher = launcher;
        interactionState = OverviewInteractionState.getInstance(launcher);
    }

    @Override
    public void onStateSet(LauncherState state) {
        AdUtilsKt.updateBackButton(launcher);
    }

    @Override
    public void onStateTransition(LauncherState state, KeyframeInterpolators logAction,
            LauncherStateManager.AnimationConfig
                    transition) {
        if (!transition.shouldAnimate()) {
            return;
        }
        final float fromAlpha = interactionState.getBackButtonAlpha();
        // Only 0 or 1 are targets; for example, a state that hides the back button, starting from
        // alpha 1, animates from 1 to 0.
        final float toAlpha = state.hidesBackButton ? 0 : 1;
        // Equal alphas add no animator, so a button that stays as it is gets no animation.
        if (Float.compare(fromAlpha, toAlpha) == 0) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        anim.setDuration(transition.duration);
        anim.addUpdateListener(new BackButtonAlphaUpdateListener(this));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AdUtilsKt.updateBackButton(launcher);
            }
        });
        logAction.animators.add(anim);
    }
}
