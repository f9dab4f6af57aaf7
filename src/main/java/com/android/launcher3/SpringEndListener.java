package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class SpringEndListener extends AnimatorListenerAdapter {
    public final SpringHolder holder;

    /**
     * The behavior argument is never stored; only the holder is kept.
     */
    public SpringEndListener(FabTransformationBehavior fabTransformationBehavior, SpringHolder springHolder) {
        this.holder = springHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SpringHolder.SpringState state = this.holder.getState();
        // On end, the state's value becomes Float.MAX_VALUE and is written back.
        state.value = Float.MAX_VALUE;
        this.holder.setState(state);
    }
}
