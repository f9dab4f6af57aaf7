// Stand-in: a renamed piece of a Firebase library (an owner of runnable tasks), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface TaskOwner {
    interface Task {
        void execute();
    }
}
