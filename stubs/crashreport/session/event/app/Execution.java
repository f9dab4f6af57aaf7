// Stand-in: a renamed piece of firebase-crashlytics (a report's execution: threads, exception, signal, binaries), written from its callers in this tree; only the members they call.
package crashreport.session.event.app;

import com.android.launcher3.ImmutableList;

public abstract class Execution {
    public abstract ImmutableList<ThreadList> threads();

    public abstract ExecutionException exception();

    public abstract ExecutionSignal signal();

    public abstract ImmutableList<BinaryList> binaries();

    public abstract static class ThreadList {
        public abstract static class ThreadListEntry {
        }
    }

    public abstract static class ExecutionException {
        public abstract String getType();

        public abstract String getReason();

        public abstract ImmutableList<ThreadList.ThreadListEntry> getFrames();

        public abstract ExecutionException getCausedBy();

        public abstract int getOverflowCount();
    }

    public abstract static class ExecutionSignal {
    }

    public abstract static class BinaryList {
    }
}
