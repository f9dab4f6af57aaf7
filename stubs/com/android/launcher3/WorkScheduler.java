// Stand-in: a renamed piece of datatransport runtime (its WorkScheduler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface WorkScheduler {
    void dispatch(Record record, int attempt);
}
