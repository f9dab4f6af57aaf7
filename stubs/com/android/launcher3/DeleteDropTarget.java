// Stand-in: the launcher base's "remove" drop target (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DeleteDropTarget extends TextView implements GestureListenerHost {
    public final Launcher launcher;

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }
}
