/*
 * Drag listener that flags every child CellLayout of a container as drag-active for one child
 * index while a drag runs. When the drag ends, it clears the flag and removes itself from the
 * launcher's dispatcher.
 */
package com.android.launcher3;

import android.view.ViewGroup;

public class WorkspaceChildrenListener implements DragDispatcher.Listener {

    public final ViewGroup container;
    public final int childIndex;

    public WorkspaceChildrenListener(ViewGroup container, int childIndex) {
        this.container = container;
        this.childIndex = childIndex;
    }

    public void applyToChildren(boolean apply) {
        // Every child must be a CellLayout, or the cast throws.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((CellLayout) container.getChildAt(i)).setDragActive(apply, childIndex);
        }
    }

    @Override
    public void onDragStart(TransitionTarget.TransitionState from, GestureState to) {
        applyToChildren(true);
    }

    @Override
    public void onDragEnd() {
        applyToChildren(false);
        Launcher launcher = Launcher.getLauncher(container.getContext());
        launcher.dragDispatcher.listeners.remove(this);
    }
}
