// Stand-in: the launcher base's folder reveal (host program, not in this repository): the folder's
// rounded outline grows from the preview's bounds to its own.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class FolderAnimations {
    public static final class Transitions {
        /** Reveals the view from start to end (reverse: hides it from end to start). */
        public static Animator createTransition(View view, Rect start, Rect end, float radius, boolean reverse) {
            Rect current = new Rect(reverse ? end : start);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(current, radius);
                }
            });
            view.setClipToOutline(true);
            ValueAnimator animator = reverse ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(a -> {
                float f = (float) a.getAnimatedValue();
                current.set(Math.round(start.left + (end.left - start.left) * f),
                        Math.round(start.top + (end.top - start.top) * f),
                        Math.round(start.right + (end.right - start.right) * f),
                        Math.round(start.bottom + (end.bottom - start.bottom) * f));
                view.invalidateOutline();
            });
            return animator;
        }
    }
}
