// Stand-in: the launcher base's swipe directions under the name the portrait controller uses (host
// program, not in this repository).
package com.android.launcher3;

public final class TransitionType {
    public static final SwipeDirection PORTRAIT = SwipeDirection.VERTICAL;
}
