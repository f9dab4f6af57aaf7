/*
 * Runnable that ends deferral on the launcher's pending executor, then submits every queued
 * runnable to its executor in list order.
 */
package com.android.launcher3;

public final class FlushPendingRunnables implements Runnable {
    public final DeleteDropTarget dropTarget;

    public FlushPendingRunnables(DeleteDropTarget deleteDropTarget) {
        this.dropTarget = deleteDropTarget;
    }

    @Override
    public final void run() {
        DeleteDropTarget deleteDropTarget = this.dropTarget;
        PendingExecutor loadTarget = deleteDropTarget.launcher.pendingExecutor;
        loadTarget.deferring = false;
        for (Runnable runnable : loadTarget.pendingRunnables) {
            loadTarget.executor.execute(runnable);
        }
        // Clearing after the loop means each queued runnable is submitted exactly once per flush.
        loadTarget.pendingRunnables.clear();
    }
}
