package com.android.launcher3;

public final class LockTimeoutHandler implements ProcessLock.Function {
    public static final LockTimeoutHandler INSTANCE = new LockTimeoutHandler();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        ProcessLockCompanion companion = ProcessLock.Companion;
        // Always throws, so apply never returns; the cause passed in is kept as the cause of the
        // SynchronizationException.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }
}
