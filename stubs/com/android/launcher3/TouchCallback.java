// Stand-in: the launcher base's touch listener of a stylus drag (host program, not in this repository).
package com.android.launcher3;

import android.view.MotionEvent;

public interface TouchCallback {
    boolean onTouchEvent(MotionEvent event);
}
