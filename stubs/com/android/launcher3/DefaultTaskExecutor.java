// Stand-in: a renamed piece of androidx.arch.core (executor.DefaultTaskExecutor: the main thread), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public class DefaultTaskExecutor extends TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isSupported() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
