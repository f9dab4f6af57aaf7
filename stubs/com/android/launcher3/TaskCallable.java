// Stand-in: a renamed piece of firebase-crashlytics (its background worker's continuation that runs a Callable), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class TaskCallable<T> implements Continuation<Object, T> {
    public final CrashlyticsBackgroundWorker worker;
    public final Callable<T> callable;

    public TaskCallable(CrashlyticsBackgroundWorker worker, Callable<T> callable) {
        this.worker = worker;
        this.callable = callable;
    }

    @Override
    public T then(Task<Object> task) throws Exception {
        return callable.call();
    }
}
