/*
 * A per-thread Boolean flag that reads false on every thread until that thread sets it.
 */
package com.android.launcher3;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    @Override
    public final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
