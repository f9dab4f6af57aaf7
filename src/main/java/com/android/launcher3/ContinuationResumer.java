package com.android.launcher3;

/**
 * Resumes a waiting continuation once the observed job finishes, passing its failure or result.
 */
public final class ContinuationResumer<T> extends JobCompletionNode<JobBase> {
    public final CancellableResumable<T> continuation;

    public ContinuationResumer(JobBase job, CancellableResumable<? super T> cont) {
        super(job);
        this.continuation = (CancellableResumable<T>) cont;
    }

    @Override
    public void resumeWithException(Throwable exception) {
        // The argument is ignored; the outcome is read from the job's final state instead.
        final Object state = ((JobBase) this.job).getState();
        if (state instanceof FailedState) {
            // A failed job resumes the continuation with its cause after stack trace recovery.
            this.continuation.resumeWith(StackTraceRecovery.recoverStackTrace(((FailedState) state).cause));
        } else {
            this.continuation.resumeWith(ResultUnwrapper.unwrapResult(state));
        }
    }

    @Override
    public Object invoke(Object o) {
        this.resumeWithException((Throwable) o);
        return UnitValue.INSTANCE;
    }
}
