/*
 * Builds threads with the platform default thread factory and renames each one
 * PlayBillingLibrary-N, where N counts up from one for each factory instance.
 */
package com.android.launcher3;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public BillingThreadFactory(BillingClient client) {}

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        thread = defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so threads made at the same time never share a number; the
        // first thread is PlayBillingLibrary-1.
        int number = threadNumber.getAndIncrement();
        thread.setName(
                new StringBuilder(30).append("PlayBillingLibrary-").append(number).toString());
        return thread;
    }
}
