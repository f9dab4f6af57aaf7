/*
 * Listens to a snackbar animation. At the start it fades the content layout's rrguNUKWsDa view,
 * and axbEuYFMj3oSWC28 if it is visible, from opaque to transparent over 180 ms. At the end it
 * passes dismissEvent to the snackbar's LJD1Yjd9rUCAQQbIoAOL method.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int dismissEvent;

    public SnackbarAnimatorListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.snackbar.LJD1Yjd9rUCAQQbIoAOL(this.dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // LJD1Yjd9rUCAQQbIoAOL is used here as a field and cast to SnackbarContentLayout, so
        // content of another type throws ClassCastException.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.snackbar.LJD1Yjd9rUCAQQbIoAOL;
        snackbarContentLayout.rrguNUKWsDa.setAlpha(1.0f);
        snackbarContentLayout.rrguNUKWsDa.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        // A hidden axbEuYFMj3oSWC28 is left untouched rather than animated.
        if (snackbarContentLayout.axbEuYFMj3oSWC28.getVisibility() == View.VISIBLE) {
            snackbarContentLayout.axbEuYFMj3oSWC28.setAlpha(1.0f);
            snackbarContentLayout.axbEuYFMj3oSWC28.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        }
    }
}
