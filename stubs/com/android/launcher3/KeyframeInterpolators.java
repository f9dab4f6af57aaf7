// Stand-in: the launcher base's animator-set builder (host program, not in this repository): the
// animators of a state change and the interpolator of each animated part (by part id).
package com.android.launcher3;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.util.SparseArray;

import java.util.ArrayList;

public class KeyframeInterpolators {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public final SparseArray<TimeInterpolator> interpolators = new SparseArray<>();
}
