// Stand-in: the launcher base's swipe handler's draw listener (host program, not in this repository),
// under its compiled name.
package com.android.quickstep;

import android.view.ViewTreeObserver;

public class WindowTransformSwipeHandler$2 implements ViewTreeObserver.OnDrawListener {
    public final Runnable onDraw;

    public WindowTransformSwipeHandler$2(Runnable onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public void onDraw() {
        onDraw.run();
    }
}
