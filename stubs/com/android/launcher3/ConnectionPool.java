// Stand-in: a renamed piece of okhttp 3 (RealConnectionPool), written from its callers in this tree
// (StreamAllocation, ThreadPoolHolder); only the members they use.
package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * Nothing evicts idle connections here, unlike okhttp's pool, which enforces both limits.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final Deque<RealConnection> connections = new ArrayDeque<>();

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        if (keepAliveDuration <= 0) throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }
}
