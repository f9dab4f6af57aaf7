// Stand-in: a renamed piece of datatransport runtime (its SynchronizationException), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class LockException extends RuntimeException {
    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
