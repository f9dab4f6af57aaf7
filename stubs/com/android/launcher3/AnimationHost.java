// Stand-in: the launcher base's host of a remote animation (host program, not in this repository): it
// builds the animation on its handler's thread.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public abstract class AnimationHost implements AnimationListener {
    public final Handlers prefs = new Handlers();

    public static class Handlers {
        public final Handler dockIconScale = new Handler(Looper.getMainLooper());
    }
}
