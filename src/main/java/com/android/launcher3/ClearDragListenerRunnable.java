/*
 * Runnable that resets the launcher's drag state controller to state 0 and detaches the drag
 * layer's drag listener.
 */
package com.android.launcher3;

public final class ClearDragListenerRunnable implements Runnable {
    public final LauncherHolder holder;

    public ClearDragListenerRunnable(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LauncherHolder holder = this.holder;
        Launcher launcher = holder.launcher;
        // The holder may no longer have a launcher; in that case nothing is done.
        if (launcher != null) {
            launcher.dragStateController.setState(0);
            holder.launcher.dragLayer.setOnDragListener(null);
        }
    }
}
