// Stand-in: a renamed piece of kotlinx.coroutines (Result.toState(onCancellation) of its 1.3 line; the
// served version has no such overload), written from its caller in this tree (CancellableResume).
package com.android.launcher3;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;

public final class CompletionStates {
    public static Object toState(Object result, Function1<? super Throwable, Unit> onCancellation) {
        if (result instanceof Result.Failure) return new CompletedExceptionally(((Result.Failure) result).exception, false);
        return onCancellation != null ? new CancellableResult(result, onCancellation) : result;
    }
}
