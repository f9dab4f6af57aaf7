// Stand-in: a renamed piece of play-services-measurement (engagement stopwatch), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class StopWatch {
    public final State state = new State();

    public abstract void stop();

    public abstract AdTracker getAdTracker();

    public static final class State {
        public Object transition;
    }
}
