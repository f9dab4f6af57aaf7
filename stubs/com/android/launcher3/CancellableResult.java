// Stand-in: a renamed piece of kotlinx.coroutines (CompletedWithCancellation of its 1.3 line, gone from the
// served version), written from its callers in this tree (CancellableResume, CompletionStates); only the members they use.
package com.android.launcher3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellableResult {
    public final Object result;
    public final Function1<? super Throwable, Unit> onCancellation;

    public CancellableResult(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
