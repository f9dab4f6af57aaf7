// Stand-in: the launcher base's animation listener told only when an animation ends without being
// cancelled (host program, not in this repository).
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimatorSuccessListener extends AnimatorListenerAdapter {
    private boolean mCancelled;

    @Override
    public void onAnimationStart(Animator animation) {
        mCancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mCancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!mCancelled) {
            onAnimationSuccess(animation);
        }
    }

    public abstract void onAnimationSuccess(Animator animation);
}
