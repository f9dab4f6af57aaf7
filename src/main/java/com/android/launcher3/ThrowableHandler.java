/*
 * Base for error handlers that are both lock-free list nodes and Throwable-to-Unit functions;
 * subclasses supply onError.
 */
package com.android.launcher3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ThrowableHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onError(Throwable cause);
}
