// Stand-in: a renamed piece of datatransport runtime (its SQLite event store), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ProcessLock {
    public static final ProcessLockCompanion Companion = new ProcessLockCompanion();

    public interface Function {
        Object apply(Object input);
    }
}
