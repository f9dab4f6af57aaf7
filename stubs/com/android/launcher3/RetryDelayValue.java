// Stand-in: a renamed piece of datatransport cct (the value class of a log response), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class RetryDelayValue extends RetryDelay {
    public final long nextRequestWaitMillis;

    public RetryDelayValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
