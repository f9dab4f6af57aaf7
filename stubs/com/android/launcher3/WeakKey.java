// Stand-in: a renamed piece of the desugar runtime (ConcurrentWeakIdentityHashMap's weak key), written
// from its callers in this tree (WeakSuppressionStrategy, SuppressedExceptionRegistry); only the members they use.
package com.android.launcher3;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof WeakKey && ((WeakKey) o).hash == hash && ((WeakKey) o).get() == get());
    }
}
