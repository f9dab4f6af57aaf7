// Stand-in: the launcher base's state of a task stack (host program, not in this repository): its tasks,
// filtered by the state's type.
package com.android.launcher3;

import java.util.ArrayList;

public class StackState {
    public final ArrayList<Task> tasks = new ArrayList<>();
    public final ArrayList<Task> allTasks = new ArrayList<>();
    public StateType type = StateType.DEFAULT;

    /** Rebuilds tasks from all tasks (the default type keeps them all). */
    public void update() {
        tasks.clear();
        tasks.addAll(allTasks);
    }
}
