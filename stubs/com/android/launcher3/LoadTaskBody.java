// Stand-in: an unidentified library piece (the body a load task runs), written from its caller in this tree (LoadTaskRunnable); only the members it uses.
package com.android.launcher3;

public final class LoadTaskBody implements Runnable {
    public final LoadTaskRunnable task;

    public LoadTaskBody(LoadTaskRunnable task) {
        this.task = task;
    }

    /** The body's work is unknown: it is not in this tree. */
    @Override
    public void run() {
    }
}
