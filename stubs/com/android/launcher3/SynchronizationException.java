// Stand-in: a piece of datatransport runtime (its SynchronizationException; not served), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
