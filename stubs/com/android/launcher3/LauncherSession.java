// Stand-in: a renamed piece of play-services-measurement (its screen/session tracking component), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class LauncherSession {
    public Runnable pending;
    public Object currentValue;
    public Object pendingValue;
    public SessionTarget currentTarget;

    public abstract Tracker getTracker();

    public abstract void updateTarget(SessionTarget target, boolean force, long timeoutMs);

    public abstract SessionController getController();

    public interface Tracker {
        void clearAt(long time);
    }
}
