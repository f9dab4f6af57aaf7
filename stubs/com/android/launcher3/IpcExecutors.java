// Stand-in: a renamed piece of libsu (the executor of its root-service IPC), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IpcExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
