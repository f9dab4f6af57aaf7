// Stand-in: the launcher base's swipe direction (host program, not in this repository).
package com.android.launcher3;

public final class SwipeDirection {
    public static final SwipeDirection HORIZONTAL = new SwipeDirection();
    public static final SwipeDirection VERTICAL = new SwipeDirection();
}
