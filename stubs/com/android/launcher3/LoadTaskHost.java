// Stand-in: an unidentified library piece (the host whose repository runs load tasks), written from its caller in this tree (LoadTaskRunnable); only the members it uses.
package com.android.launcher3;

public final class LoadTaskHost {
    public final Repository repository;

    public LoadTaskHost(Repository repository) {
        this.repository = repository;
    }

    public interface Repository {
        Runner getRunner();
    }

    public interface Runner {
        void runTask(Runnable task);
    }
}
