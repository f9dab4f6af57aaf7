// Stand-in: the launcher base's deferred executor (host program, not in this repository): while deferring,
// work waits in pendingRunnables; then it runs on executor.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingExecutor {
    public boolean deferring;
    public final ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    public final Executor executor;

    public PendingExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable runnable) {
        if (deferring) {
            pendingRunnables.add(runnable);
        } else {
            executor.execute(runnable);
        }
    }
}
