package com.android.launcher3;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionRegistry {
    // These use weak references to avoid keeping other Throwable instances in the cache.
    public final ConcurrentHashMap<WeakKey, List<Throwable>> map =
            new ConcurrentHashMap<>(16, 0.75f, 10);

    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
}
