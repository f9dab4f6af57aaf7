// Stand-in for the launcher base's app drawer (host program, not in this repository).
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AllAppsContainerView extends FrameLayout {
    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the apps again after the model or the settings changed. */
    public void refresh() {
        requestLayout();
    }
}
