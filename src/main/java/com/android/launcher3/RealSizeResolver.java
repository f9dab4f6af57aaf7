/*
 * Size resolver that always returns one fixed IconKey, with equality and hashing based only on
 * that key.
 */
package com.android.launcher3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RealSizeResolver implements SizeResolver {
    public final IconKey size;

    public RealSizeResolver(IconKey size) {
        Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
    }

    @Override
    public Object size(Continuation<? super IconKey> result) {
        // Returns the key directly without suspending, so the continuation is never used.
        return size;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RealSizeResolver && Intrinsics.areEqual(this.size, ((RealSizeResolver) other).size);
    }

    @Override
    public int hashCode() {
        return size.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("RealSizeResolver(size=").append(this.size).append(')').toString();
    }
}
