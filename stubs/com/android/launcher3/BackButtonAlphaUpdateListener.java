// Stand-in: the launcher base's back button fade (host program, not in this repository): each frame sets
// the back button's alpha.
package com.android.launcher3;

import android.animation.ValueAnimator;

public class BackButtonAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BackButtonAlphaController controller;

    public BackButtonAlphaUpdateListener(BackButtonAlphaController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        controller.interactionState.setBackButtonAlpha((float) animation.getAnimatedValue());
    }
}
