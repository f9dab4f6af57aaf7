/*
 * Continuation frame for Retrofit's KotlinExtensions.suspendAndThrow, keeping throwable, result
 * and label between suspensions.
 */
package com.android.launcher3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import retrofit2.KotlinExtensions;

@DebugMetadata(c = "retrofit2.KotlinExtensions", f = "KotlinExtensions.kt", l = 113, m = "suspendAndThrow")
public final class SuspendAndThrowContinuation extends ContinuationImpl {
    public Object throwable;
    public Object result;
    public int label;

    public SuspendAndThrowContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit in label marks this frame as resumed, so suspendAndThrow continues
        // from the stored result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return KotlinExtensions.suspendAndThrow(null, this);
    }
}
