// Stand-in: the launcher base's entry of a recent task (host program, not in this repository).
package com.android.launcher3;

public class TaskEntry {
    public final Task task;

    public TaskEntry(Task task) {
        this.task = task;
    }
}
