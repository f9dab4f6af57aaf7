package com.android.launcher3;

/**
 * Runs when the parent job fails or is cancelled, and cancels the task unless its delegate
 * postpones.
 */
public final class ResumeWithExceptionHandler extends CompletionNode<JobHandle> {
    public final TaskState<?> source;

    public ResumeWithExceptionHandler(JobHandle parent, TaskState<?> taskState) {
        super(parent);
        this.source = taskState;
    }

    @Override
    public void onError(Throwable th) {
        TaskState<?> taskState = this.source;
        // The cause is read from the task state for this job, not taken from th.
        Throwable cause = taskState.getCancellationCause(job);
        boolean postponed = false;
        // Only a dispatched delegate in resume mode 2 may postpone the cancellation
        if (taskState.resumeMode == 2) {
            Resumable<?> delegate = taskState.delegate;
            DispatchedResumable dispatched = delegate instanceof DispatchedResumable
                    ? (DispatchedResumable) delegate : null;
            if (dispatched != null) {
                postponed = dispatched.postponeCancellation(cause);
            }
        }
        // When postponed, the dispatched delegate owns the cancellation and the child stays
        // attached.
        if (!postponed) {
            taskState.cancel(cause);
            taskState.detachChild();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Callers pass a Throwable here; any other object fails the cast.
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
