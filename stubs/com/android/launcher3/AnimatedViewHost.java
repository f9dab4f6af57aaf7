// Stand-in: the launcher base's owner of a view shown by an animation (host program, not in this
// repository).
package com.android.launcher3;

import android.view.View;

public class AnimatedViewHost {
    public final View view;

    public AnimatedViewHost(View view) {
        this.view = view;
    }

    /** The show animation finished: the view stays shown. */
    public void finishVisibility() {
        view.setVisibility(View.VISIBLE);
    }
}
