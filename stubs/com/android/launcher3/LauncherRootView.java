// Stand-in for the launcher base's root view (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LauncherRootView extends FrameLayout {
    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the views again after a settings change. */
    public void rebuild() {
        requestLayout();
        invalidate();
    }
}
