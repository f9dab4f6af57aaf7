/*
 * Holds a fixed-capacity value array tied to a coroutine context.
 */
package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;

public final class ValueBuffer {
    public final CoroutineContext parent;
    public Object[] values;
    /**
     * Starts at zero; the constructor's size argument sets only the array's capacity.
     */
    public int size;

    public ValueBuffer(CoroutineContext parent, int size) {
        this.parent = parent;
        values = new Object[size];
    }
}
