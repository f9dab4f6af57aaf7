// Stand-in: the launcher base's listener of a widget dragged from the tray (host program, not in this
// repository): it goes with the drag.
package com.android.launcher3;

import android.view.View;

public class PreviewLoadTask implements DragDispatcher.Listener {
    public final Launcher launcher;
    public final View view;
    public boolean dragging;

    public PreviewLoadTask(Launcher launcher, View view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public void onDragStart(TransitionTarget.TransitionState dragObject, GestureState options) {
        dragging = true;
    }

    @Override
    public void onDragEnd() {
        dragging = false;
        launcher.dragHost.dragListeners.remove(this);
    }
}
