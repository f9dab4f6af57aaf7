// Stand-in: the launcher base's widget resize frame (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AppWidgetResizeFrame extends FrameLayout {
    public AppWidgetResizeFrame(Context context) {
        super(context);
    }

    /** Ends the resize: the frame goes away. */
    public void finishResize(boolean onDismiss) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
