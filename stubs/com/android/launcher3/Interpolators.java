// Stand-in: the launcher base's animation interpolators (host program, not in this repository). Only
// the members the app calls.
package com.android.launcher3;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    public static final Interpolator LINEAR = t -> t;
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator DEFAULT = new DecelerateInterpolator(1.5f);
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    private Interpolators() {
    }

    /** Runs the interpolator over [start, end] of the progress: 0 before it, 1 after it. */
    public static Interpolator clampToProgress(Interpolator interpolator, float start, float end) {
        return t -> {
            if (t < start) {
                return 0f;
            }
            if (t > end) {
                return 1f;
            }
            return interpolator.getInterpolation((t - start) / (end - start));
        };
    }
}
