// Stand-in: a renamed piece of kotlinx.coroutines (JobNode of its 1.3 line, which took its job in the
// constructor), written from its subclasses in this tree (ContinuationResumer, ResumeWithExceptionHandler).
package com.android.launcher3;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class CompletionNode<J> extends LockFreeLinkedListNode implements Function1 {
    public final J job;

    public CompletionNode(J job) {
        this.job = job;
    }

    public abstract void onError(Throwable cause);
}
