/*
 * Runnable that, when run, resumes the stored coroutine continuation with a failure result
 * wrapping the stored exception.
 */
package com.android.launcher3;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationFailureRunnable implements Runnable {
    public final Continuation task;
    public final Exception exception;

    public ContinuationFailureRunnable(Continuation task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Continuation task = this.task;
        Exception exception = this.exception;

        // intercepted routes the resumption through the continuation's dispatcher, if its context
        // has one, instead of resuming on the calling thread.
        IntrinsicsKt.intercepted(task).resumeWith(ResultKt.createFailure(exception));
    }
}
