/*
 * Redraws a fixed region of a view on every animation frame by invalidating the stored rectangle
 * whenever the animator reports an update.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

public final class InvalidateRectListener implements ValueAnimator.AnimatorUpdateListener {
	public final View view;
	public final Rect dirtyRect;

	public InvalidateRectListener(View view, Rect rect) {
    	this.view = view;
    	// The Rect is stored as passed, not copied, so later edits by its owner change the region
    	// redrawn.
    	this.dirtyRect = rect;
	}

	@Override // android.animation.ValueAnimator.AnimatorUpdateListener
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    	this.view.invalidate(this.dirtyRect);
	}
}
