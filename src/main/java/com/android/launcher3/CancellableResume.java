package com.android.launcher3;

import java.util.concurrent.CancellationException;

public final class CancellableResume {
	
    public static final StringWrapper UNDEFINED = new StringWrapper("UNDEFINED");

    public static final StringWrapper REUSABLE_CLAIMED = new StringWrapper("REUSABLE_CLAIMED");

	/**
	 * Resumes continuation with obj. A dispatching continuation is either handed to its dispatcher
	 * or run inline on this thread's event loop after a cancellation check; any other continuation
	 * resumes directly.
	 */
	public static final <T> void resumeCancellable(Resumable<? super T> continuation, Object obj, Consumer<? super Throwable, VoidValue> consumer) {
        if (continuation instanceof DispatchingResumable) {
            DispatchingResumable dispatchedContinuation = (DispatchingResumable) continuation;
            Object resumeState = CompletionStates.toState(obj, consumer);
            // When the dispatcher needs it, store the state with mode 1 and hand off; nothing
            // resumes here.
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation.state = resumeState;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            ThreadEventLoops eventLoops = ThreadEventLoops.INSTANCE;
            TaskLoop job = ThreadEventLoops.getEventLoop();
            // An unconfined loop already running on this thread gets the continuation queued
            // rather than resumed inside it.
            if (job.isUnconfinedLoopActive()) {
                dispatchedContinuation.state = resumeState;
                dispatchedContinuation.resumeMode = 1;
                job.dispatchUnconfined(dispatchedContinuation);
                return;
            }
            // Use count rises for the whole inline run and drops in finally, even if resuming
            // throws.
            job.incrementUseCount(true);
            try {
                boolean isComplete = true;
                TaskHandle taskHandle = dispatchedContinuation.getContext().get(TaskHandle.KEY);
                // A missing or active job resumes normally. A finished job runs the cancellation
                // callback, then resumes with its cancellation failure.
                if (taskHandle == null || taskHandle.isActive()) {
                    isComplete = false;
                } else {
                    CancellationException cause = taskHandle.getCancellationException();
                    if (resumeState instanceof CancellableResult) {
                        CancellableResult cancellableResult = (CancellableResult) resumeState;
                        cancellableResult.onCancellation.accept(cause);
                    }
                    dispatchedContinuation.resumeWith(CompletionStates.failureOf(cause));
                }
                if (!isComplete) {
                    ItemContainer coroutineContext = dispatchedContinuation.getContext();
                    // Thread context is swapped in for the delegate call and restored even on
                    // failure.
                    Object oldValue = ThreadContexts.update(coroutineContext, dispatchedContinuation.countOrElement);
                    try {
                        dispatchedContinuation.delegate.resumeWith(obj);
                    } finally {
                        ThreadContexts.restore(coroutineContext, oldValue);
                    }
                }
                // Drain events queued by nested unconfined resumes before the use count drops.
                while (job.processUnconfinedEvent()) {
                }
            } catch (Throwable e) {
                // Any throwable, including one from the drain, goes to the fatal handler.
                dispatchedContinuation.handleFatalException(e, null);
            } finally {
                job.decrementUseCount(true);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }
	
	/**
	 * onCancellation and i are ignored; null is always passed on.
	 */
	public static void resumeCancellable$default(Resumable continuation, Object obj, Consumer onCancellation, int i) {
		resumeCancellable(continuation, obj, null);
	}
}
