/*
 * Mutable counters for a double-tap gesture; the timeout is read once from ViewConfiguration when
 * the class loads.
 */
package com.android.launcher3;

import android.view.ViewConfiguration;

/** The two-finger double tap in progress: taps counted since the first down. */
public class DoubleTapState {
    public static final long DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    public int tapCount;
    public boolean tapPending;
    public long lastTapTime;
}
