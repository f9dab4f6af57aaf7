/*
 * Completion handler attached to a parent Job for a cancellable continuation. When invoked with a
 * failure, it takes the cancellation cause from the job. It then either lets a dispatched
 * continuation postpone the cancellation, or cancels the continuation and detaches it from the
 * parent. invoke adapts the Throwable argument to onError and returns Unit.
 */
package com.android.launcher3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class ResumeWithExceptionHandler extends CompletionNode<Job> {
    public final CancellableContinuationImpl<?> source;

    public ResumeWithExceptionHandler(Job parent, CancellableContinuationImpl<?> taskState) {
        super(parent);
        this.source = taskState;
    }

    @Override
    public void onError(Throwable th) {
        CancellableContinuationImpl<?> taskState = this.source;
        // The cause is derived from the stored parent job, not from the throwable passed in.
        Throwable cause = taskState.getContinuationCancellationCause(job);
        boolean postponed = false;
        // Only a dispatched delegate in resume mode 2 may postpone the cancellation
        if (taskState.resumeMode == 2) {
            Continuation<?> delegate = taskState.getDelegate$kotlinx_coroutines_core();
            DispatchedContinuation<?> dispatched = delegate instanceof DispatchedContinuation
                    ? (DispatchedContinuation<?>) delegate : null;
            if (dispatched != null) {
                postponed = dispatched.postponeCancellation$kotlinx_coroutines_core(cause);
            }
        }
        // A postponed cancellation leaves the continuation attached; otherwise it is cancelled
        // first and then detached.
        if (!postponed) {
            taskState.cancel(cause);
            taskState.detachChild$kotlinx_coroutines_core();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
