// Stand-in: the launcher base's listener of system drag-and-drop events (host program, not in this
// repository).
package com.android.launcher3;

import android.view.DragEvent;
import android.view.View;

public abstract class BaseDragListener implements View.OnDragListener {
    public final DragHost dragHost;

    public BaseDragListener(DragHost dragHost) {
        this.dragHost = dragHost;
    }

    public abstract boolean onDragEvent(DragEvent event);

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return onDragEvent(event);
    }
}
