package com.android.launcher3;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds pending callbacks in a thread-safe, non-blocking FIFO queue that any caller can reach.
 */
public class PendingCallbackQueue {

    public final ConcurrentLinkedQueue<PendingCallback> queue = new ConcurrentLinkedQueue<>();

}
