/*
 * Wraps one animation so that a child kept in its parent by a view transition is released once the
 * animation ends or stops being drawn. Each getTransformation call marks a frame. When the
 * animation completes, this object registers as a one-shot pre-draw listener. run, also posted to
 * the parent, ends the transition once the animation has finished or a whole post cycle has passed
 * with no frame drawn. After that, getTransformation returns false.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

/**
 * Animation set that ends the child's view transition on the parent once the
 * wrapped animation has finished.
 **/
public class RemoveViewAfterAnimation extends AnimationSet implements Runnable {

    public final ViewGroup parent;
    public final View child;
    public boolean needsUpdate = true;
    public boolean finished;
    public boolean viewRemoved;

    public RemoveViewAfterAnimation(Animation anim, ViewGroup parent, View child) {
        // false: the child animation keeps its own interpolator rather than sharing the set's.
        super(false);

        this.parent = parent;
        this.child = child;

        addAnimation(anim);
        // This first post starts the loop that watches for frames, so the child is released even
        // if the animation is never drawn.
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t) {
        // Tells the next run that a frame was drawn since the last check.
        needsUpdate = true;
        if (finished) {
            // Between completion and removal it keeps returning true, so the last frame stays on
            // screen until run ends the transition.
            return !viewRemoved;
        } else {
            if (!super.getTransformation(currentTime, t)) {
                finished = true;
                // Makes run happen before the next draw of the parent.
                OneShotPreDrawListener.add(parent, this);
            }
            return true;
        }
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t, float scale) {
        needsUpdate = true;
        if (finished) {
            return !viewRemoved;
        } else {
            if (!super.getTransformation(currentTime, t, scale)) {
                finished = true;
                OneShotPreDrawListener.add(parent, this);
            }
            return true;
        }
    }

    @Override
    public void run() {
        // The transition also ends if no frame was drawn since the last post, for example when the
        // view is no longer being drawn.
        if (finished || !needsUpdate) {
            parent.endViewTransition(child);
            viewRemoved = true;
        } else {
            needsUpdate = false;
            // Clears the flag and checks again on the next post.
            parent.post(this);
        }
    }
}
