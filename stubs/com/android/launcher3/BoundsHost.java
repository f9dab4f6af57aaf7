// Stand-in: an unidentified library piece (the view that reports bounds by key), written from its caller in this tree (BoundsAnimator); only the members it uses.
package com.android.launcher3;

import android.view.View;

public abstract class BoundsHost {
    public final View view;

    public BoundsHost(View view) {
        this.view = view;
    }

    public abstract void getBounds(int key, int subKey, AnimatedBounds out);
}
