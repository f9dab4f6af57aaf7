// Stand-in: the launcher base's work loaded on a background thread (host program, not in this
// repository).
package com.android.launcher3;

public abstract class BackgroundLoader {
    public abstract Object load();
}
