// Stand-in: the launcher base's accessible drag listener (host program, not in this repository): while a
// drag runs, the container's pages show their cells as drop targets.
package com.android.launcher3;

import android.view.ViewGroup;

public class ViewGroupStateHandler {
    public final ViewGroup container;
    public final int index;

    public ViewGroupStateHandler(ViewGroup container, int index) {
        this.container = container;
        this.index = index;
    }

    public void onStateChanged(boolean enable) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof CellLayout) {
                ((CellLayout) container.getChildAt(i)).setDragActive(enable, index);
            }
        }
    }
}
