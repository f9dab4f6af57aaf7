// Stand-in: a renamed piece of okhttp 3 (Address, as its internal connection code reads it), written from
// its caller in this tree (StreamAllocation); only the members it uses.
package com.android.launcher3;

import okhttp3.EventListener;

public final class Address {
    public final ConnectionPoolHolder threadPoolHolder;
    public final EventListener.Factory eventListenerFactory;
    public final long timeoutValue;

    public Address(ConnectionPoolHolder threadPoolHolder, EventListener.Factory eventListenerFactory, long timeoutValue) {
        this.threadPoolHolder = threadPoolHolder;
        this.eventListenerFactory = eventListenerFactory;
        this.timeoutValue = timeoutValue;
    }

    public interface InternalAccess {
    }
}
