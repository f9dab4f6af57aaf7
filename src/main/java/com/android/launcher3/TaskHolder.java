/*
 * Wraps one CoroutineDispatcher, set once at construction and exposed as a public final field.
 */
package com.android.launcher3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskHolder {

    public final CoroutineDispatcher dispatcher;

    public TaskHolder(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
