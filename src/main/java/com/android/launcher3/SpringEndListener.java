/*
 * Animation listener that clears a circular reveal widget's radius when its animation ends, going
 * through the widget's RevealInfo.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class SpringEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget holder;

    public SpringEndListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget springHolder) {
        this.holder = springHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CircularRevealWidget.RevealInfo state = this.holder.getRevealInfo();
        // On end, the reveal radius becomes Float.MAX_VALUE and is written back.
        state.radius = Float.MAX_VALUE;
        // The change is written back through setRevealInfo so the widget picks up the new radius;
        // Float.MAX_VALUE is RevealInfo's invalid radius, meaning no reveal clip.
        this.holder.setRevealInfo(state);
    }
}
