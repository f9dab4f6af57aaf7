// Stand-in: a piece of the launcher base (host program, not in this repository) whose listeners are
// tied to an icon view; nothing in this tree calls a member of it, so it is only the type.
package com.android.launcher3;

public interface BubbleCallbacks {
    interface Listener {
    }
}
