/*
 * Job completion handler that resumes a suspended continuation with the job's final outcome. If
 * the job ended exceptionally, it resumes with a failure wrapping the cause; otherwise it resumes
 * with the unboxed result. invoke is the callback entry point and forwards to onError.
 */
package com.android.launcher3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public final class ContinuationResumer<T> extends CompletionNode<JobSupport> {
    public final CancellableContinuationImpl<T> continuation;

    public ContinuationResumer(JobSupport job, CancellableContinuationImpl<? super T> cont) {
        super(job);
        this.continuation = (CancellableContinuationImpl<T>) cont;
    }

    @Override
    public void onError(Throwable exception) {
        // The outcome is read from the job state rather than the argument, so success and failure
        // share this path.
        final Object state = ((JobSupport) this.job).getState$kotlinx_coroutines_core();
        if (state instanceof CompletedExceptionally) {
            // recoverStackTrace may return a copy of the cause with a stack trace pointing at the
            // resumed code.
            this.continuation.resumeWith(ResultKt.createFailure(StackTraceRecoveryKt.recoverStackTrace(((CompletedExceptionally) state).cause)));
        } else {
            this.continuation.resumeWith(JobSupportKt.unboxState(state));
        }
    }

    @Override
    public Object invoke(Object o) {
        this.onError((Throwable) o);
        return Unit.INSTANCE;
    }
}
