// Stand-in: a renamed piece of androidx.arch.core (executor.TaskExecutor), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class TaskExecutor {
    public abstract boolean isSupported();

    public abstract void execute(Runnable runnable);
}
