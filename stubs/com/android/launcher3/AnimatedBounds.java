// Stand-in: an unidentified library piece (the bounds a BoundsAnimator moves; not the present Bounds), written from its caller in this tree (BoundsAnimator); only the members it uses.
package com.android.launcher3;

import android.animation.ValueAnimator;

public final class AnimatedBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public ValueAnimator activeAnimator;

    public AnimatedBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
