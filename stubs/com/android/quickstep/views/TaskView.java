// Stand-in: the launcher base's recent task tile (host program, not in this repository).
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskView extends FrameLayout {
    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
