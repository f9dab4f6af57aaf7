// Stand-in: the dispatcher of an unplaced coroutine library piece (ScheduledAction), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ActionDispatcher {
    void dispatch(Runnable action);
}
