// Stand-in: the launcher base's touch controller contract (host program, not in this repository),
// under the names the app's controllers use. The drag layer asks each controller in turn.
package com.android.launcher3;

import android.view.MotionEvent;

public interface TouchController {
    /** Sees each event until it returns true; then it takes the rest of the gesture. */
    boolean handleTouchEvent(MotionEvent ev);

    /** The rest of a gesture this controller took. */
    boolean onTouch(MotionEvent ev);
}
