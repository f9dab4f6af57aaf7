// Stand-in: the background executor of an unplaced library piece (SerialExecutor), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService INSTANCE = Executors.newCachedThreadPool();
}
