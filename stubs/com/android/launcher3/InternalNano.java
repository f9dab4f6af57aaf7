// Stand-in: a piece of protobuf-nano (its InternalNano; not served): the lock of lazily made empty arrays.
package com.android.launcher3;

public final class InternalNano {
    public static final Object LAZY_INIT_LOCK = new Object();
}
