// Stand-in: a renamed piece of protobuf-nano (InternalNano): the lock of lazily made empty arrays.
package com.android.launcher3;

public final class ProtoInternal {
    public static final Object LAZY_INIT_LOCK = new Object();
}
