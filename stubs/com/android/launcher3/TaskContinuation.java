// Stand-in: a renamed piece of firebase-crashlytics (its background worker's continuation that ends a chain step), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation<Object, Void> {
    public final CrashlyticsBackgroundWorker worker;

    public TaskContinuation(CrashlyticsBackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    public Void then(Task<Object> task) {
        return null;
    }
}
