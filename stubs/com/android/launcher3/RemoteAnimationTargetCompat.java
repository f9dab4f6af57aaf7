// Stand-in: the launcher base's remote animation target (host program, not in this repository): an app
// window taking part in a transition.
package com.android.launcher3;

import android.graphics.Rect;

public class RemoteAnimationTargetCompat {
    public static final int MODE_OPENING = 0;
    public static final int MODE_CLOSING = 1;

    public final int mode;
    public final Rect sourceContainerBounds;

    public RemoteAnimationTargetCompat(int mode, Rect sourceContainerBounds) {
        this.mode = mode;
        this.sourceContainerBounds = sourceContainerBounds;
    }
}
