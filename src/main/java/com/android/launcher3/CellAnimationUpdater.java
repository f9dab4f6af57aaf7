/*
 * Drives one cell view's translation and scale from a ValueAnimator's float value. It blends
 * linearly between the start and end values held in the shared ViewAnimationState.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;

public class CellAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CellLayout.ViewAnimationState state;

    public CellAnimationUpdater(CellLayout.ViewAnimationState state) {
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float cellToPoint = (float) animation.getAnimatedValue();
        // The scale always follows the raw animated value
        float scaleProgress = cellToPoint;

        // This applies only to the view at index 0 when it runs reversed; scaleProgress was
        // captured first, so its scale still animates.
        if (state.index == 0 && state.reversed) {
            // Jump straight to the end translation
            cellToPoint = 1f;
        }
        // Linear blend: with start 0, end 100 and value 0.25 this gives 0.25*100 + 0.75*0 = 25.
        float xDistanceFromStart = cellToPoint * state.endTranslationX
                + (1f - cellToPoint) * state.startTranslationX;
        float yDistanceFromStart = cellToPoint * state.endTranslationY
                + (1f - cellToPoint) * state.startTranslationY;

        state.view.setTranslationX(xDistanceFromStart);
        state.view.setTranslationY(yDistanceFromStart);

        float scale = scaleProgress * state.endScale + (1f - scaleProgress) * state.startScale;
        state.view.setScaleX(scale);
        state.view.setScaleY(scale);
    }
}
