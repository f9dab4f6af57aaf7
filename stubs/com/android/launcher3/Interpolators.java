// Stand-in: the launcher base's animation interpolators (host program, not in this repository). Only
// the members the app calls.
package com.android.launcher3;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    public static final Interpolator LINEAR = t -> t;
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator DEFAULT = new DecelerateInterpolator(1.5f);
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public static final Interpolator SWIPE = STANDARD;
    /** A sliding panel's curves: while it follows the finger, when it opens and when it closes. */
    public static final Interpolator PANEL_DEFAULT = DECELERATE;
    public static final Interpolator PANEL_OPEN = DECELERATE;
    public static final Interpolator PANEL_CLOSE = ACCELERATE;

    private Interpolators() {
    }

    public static Interpolator between(Interpolator interpolator, float start, float end) {
        return clampToProgress(interpolator, start, end);
    }

    /** Settles a fling: it overshoots more the faster it was (tension capped at 3). */
    public static Interpolator overshoot(float velocity) {
        return new OvershootInterpolator(Math.min(Math.abs(velocity), 3f));
    }

    /** Finishes a fling: the faster it was, the more it eases out. */
    public static Interpolator forVelocity(float velocity) {
        return new DecelerateInterpolator(Math.max(1f, Math.abs(velocity)));
    }

    /** Runs the interpolator over [start, end] of the progress: 0 before it, 1 after it. */
    public static Interpolator clampToProgress(Interpolator interpolator, float start, float end) {
        // Launcher3 rejects a start above end with IllegalArgumentException, and returns 0 or 1
        // when start equals end and t matches both. Neither case is checked here, so that t
        // divides 0 by 0.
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
