// Stand-in: a renamed piece of okio (AsyncTimeout, without its watchdog thread), written from its callers
// in this tree (TimeoutSink, StreamAllocation); only the members they use.
package com.android.launcher3;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.Timeout;

public class AsyncTimeout extends Timeout {
    private long enteredAt;

    /**
     * Schedules no watchdog, so timedOut never runs, unlike okio, whose watchdog calls it on
     * expiry.
     */
    public final void enter() {
        enteredAt = System.nanoTime();
    }

    /** Returns true if the timeout elapsed since {@link #enter}. */
    public final boolean exit() {
        boolean exceeded = exceeded();
        enteredAt = 0;
        return exceeded;
    }

    public boolean exceeded() {
        long timeout = timeoutNanos();
        return enteredAt != 0 && timeout != 0 && System.nanoTime() - enteredAt >= timeout;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }

    public void timedOut() {
    }
}
