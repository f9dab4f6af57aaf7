// Stand-in: a renamed piece of play-services-measurement (the session tracker that owns a stopwatch), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class TimerOwner {
    public StopWatch stopWatch;

    public abstract void startStopWatch(boolean force, boolean background, long elapsedRealtime);
}
