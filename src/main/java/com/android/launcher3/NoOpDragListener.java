/*
 * Drag listener whose onDragEvent always returns false and takes no action on any drag event.
 */
package com.android.launcher3;

import android.view.DragEvent;

public class NoOpDragListener extends BaseDragListener {
    public NoOpDragListener(DragHost launcher) {
        super(launcher);
    }

    @Override
    public boolean onDragEvent(DragEvent dragEvent) {
        return false;
    }
}
