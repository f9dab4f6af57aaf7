/*
 * Interface for a suspendable task that processes a target within a scope. START is the constant
 * 0, obtained from initStart.
 */
package com.android.launcher3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ScopedTask {

    int START = initStart();

    static int initStart() {
        return 0;
    }

    Object process(TaskScope scope, TaskTarget target, Continuation<? super Unit> continuation);
}
