// Stand-in: the launcher base's listener of one item in the folder open animation (host program, not in
// this repository): the item starts at its place in the preview and ends at rest in the folder.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FolderItemAnimatorListener extends AnimatorListenerAdapter {
    public final FolderOpenAnimator animator;
    public final BubbleTextView child;
    public final float transX;
    public final float transY;
    public final float scale;

    public FolderItemAnimatorListener(FolderOpenAnimator animator, BubbleTextView child, float transX, float transY,
            float scale) {
        this.animator = animator;
        this.child = child;
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animator.opening) {
            child.setTranslationX(transX);
            child.setTranslationY(transY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        child.setTranslationX(0f);
        child.setTranslationY(0f);
        child.setScaleX(1f);
        child.setScaleY(1f);
    }
}
