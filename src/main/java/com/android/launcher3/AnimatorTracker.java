/*
 * Keeps a list of value animators, each paired with an int index array, and tracks which animator
 * is running. addAnimator wraps the animator in an entry and attaches the one shared end listener.
 * That listener clears runningAnimator only when the animator that ended is the one currently
 * recorded. Nothing in this class sets runningAnimator or currentEntry.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    public final ArrayList<AnimatorEntry> entries = new ArrayList<>();
    public AnimatorEntry currentEntry = null;
    public ValueAnimator runningAnimator = null;

    public final Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter(){
        @Override
        public void onAnimationEnd(Animator animator) {
            // The identity check stops an older animator that ends late from clearing a newer
            // running one.
            if (runningAnimator == animator) {
                runningAnimator = null;
            }
        }
    };

    public void addAnimator(int[] argToIndexMap, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(argToIndexMap, animator);
        animator.addListener(animatorEndListener);
        entries.add(entry);
    }

    public static class AnimatorEntry {

        public final int[] indices;
        public final ValueAnimator animator;

        public AnimatorEntry(int[] argToIndexMap, ValueAnimator animator) {
            this.indices = argToIndexMap;
            this.animator = animator;
        }
    }

}
