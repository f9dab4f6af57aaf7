// Stand-in: the launcher base's view of a widget whose app is not installed yet (host program, not in
// this repository).
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class PendingWidgetView extends FrameLayout {
    public PendingWidgetView(Context context) {
        super(context);
    }

    /** Shows the widget's install state again. */
    public void applyState() {
        invalidate();
    }
}
