// Stand-in: the launcher base's callbacks of recent task changes (host program, not in this repository).
package com.android.launcher3;

public interface TaskEventCallbacks {
    void onTaskAdded(TaskEntry task);

    void onTaskUpdated(TaskEntry task);

    void onTaskRemoved(TaskEntry task);
}
