// Stand-in: animation helpers of the launcher base (host program, not in this repository).
package com.android.launcher3;

import android.animation.AnimatorSet;
import android.util.Property;
import android.view.View;

public final class AnimUtils {
    /** Scales a view on both axes. */
    public static final Property<View, Float> SCALE_PROPERTY = new Property<View, Float>(Float.class, "scale") {
        @Override
        public Float get(View view) {
            return view.getScaleX();
        }

        @Override
        public void set(View view, Float scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    };

    private AnimUtils() {
    }

    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }
}
