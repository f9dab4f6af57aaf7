/*
 * Resumes a coroutine continuation with a value while respecting its dispatcher and its job's
 * cancellation. A DispatchedContinuation goes to its dispatcher when dispatch is needed. It is
 * queued on the thread's unconfined event loop when that loop is already active. Otherwise it is
 * resumed in place on the current thread, and queued unconfined events are then drained. Other
 * continuations are resumed directly.
 */
package com.android.launcher3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.concurrent.CancellationException;

public final class CancellableResume {
	
    public static final StringWrapper UNDEFINED = new StringWrapper("UNDEFINED");

    public static final StringWrapper REUSABLE_CLAIMED = new StringWrapper("REUSABLE_CLAIMED");

	public static final <T> void resumeCancellable(Continuation<? super T> continuation, Object obj, Function1<? super Throwable, Unit> consumer) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            Object resumeState = CompletionStates.toState(obj, consumer);
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation._state = resumeState;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            ThreadLocalEventLoop eventLoops = ThreadLocalEventLoop.INSTANCE;
            EventLoop job = eventLoops.getEventLoop$kotlinx_coroutines_core();
            // Inside an already running unconfined loop, the resume is queued rather than run as a
            // nested call.
            if (job.isUnconfinedLoopActive()) {
                dispatchedContinuation._state = resumeState;
                dispatchedContinuation.resumeMode = 1;
                job.dispatchUnconfined(dispatchedContinuation);
                return;
            }
            // The use count is raised before the inline resume and lowered in finally, so the loop
            // stays registered for the whole run even if resumption throws.
            job.incrementUseCount(true);
            try {
                boolean isComplete = true;
                Job taskHandle = dispatchedContinuation.getContext().get(Job.Key);
                // A missing or active job means a normal resume. An inactive job turns the resume
                // into a failure with its cancellation exception, after running any handler the
                // state carries.
                if (taskHandle == null || taskHandle.isActive()) {
                    isComplete = false;
                } else {
                    CancellationException cause = taskHandle.getCancellationException();
                    if (resumeState instanceof CancellableResult) {
                        CancellableResult cancellableResult = (CancellableResult) resumeState;
                        cancellableResult.onCancellation.invoke(cause);
                    }
                    dispatchedContinuation.resumeWith(ResultKt.createFailure(cause));
                }
                if (!isComplete) {
                    CoroutineContext coroutineContext = dispatchedContinuation.getContext();
                    // The coroutine's thread context is installed for the inline resume and
                    // restored in finally, so the caller's thread state survives an exception.
                    Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, dispatchedContinuation.countOrElement);
                    try {
                        dispatchedContinuation.continuation.resumeWith(obj);
                    } finally {
                        ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                    }
                }
                // Drains events that the resumed code queued before returning.
                while (job.processUnconfinedEvent()) {
                }
            } catch (Throwable e) {
                dispatchedContinuation.handleFatalException$kotlinx_coroutines_core(e);
            } finally {
                job.decrementUseCount(true);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }
	
	/**
	 * Forwards to resumeCancellable with a null cancellation handler.
	 */
	public static void resumeCancellable$default(Continuation continuation, Object obj, Function1 onCancellation, int i) {
		resumeCancellable(continuation, obj, null);
	}
}
