/*
 * When run, passes a LoadTaskBody built from this runnable, with its start and end values, to the
 * runner of the host's repository.
 */
package com.android.launcher3;

public final class LoadTaskRunnable implements Runnable {
    public final LoadTaskHost host;
    public long start;
    public long end;

    public LoadTaskRunnable(LoadTaskHost loadTaskHost, long j, long j2) {
        this.host = loadTaskHost;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final void run() {
        this.host.repository.getRunner().runTask(new LoadTaskBody(this));
    }
}
