/*
 * Task stack that holds a StackState, initialised to the DEFAULT type. It indexes task lists by
 * key and prints the state's tasks.
 */
package com.android.launcher3;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of tasks.
 */
public class TaskStack {
  public final ArrayList<Task> stacks = new ArrayList<>();
  public final StackState state = new StackState();

  public TaskStack() {
    StateType type = StateType.DEFAULT;
    // state.update runs after the type is set, so it sees DEFAULT.
    ArrayList<Task> old_stacks = new ArrayList<>(state.tasks);
    state.type = type;
    state.update();
    old_stacks.equals(state.tasks);
  }

  /**
   * Maps each task in the given list by its key.
   */
  public final ArrayMap<Task.Key, Task> indexByKey(List<Task> taskList) {
    // The map is presized to the list length. An empty list gives an empty map, and a duplicate
    // key keeps the later task.
    ArrayMap<Task.Key, Task> map = new ArrayMap<>(taskList.size());
    int taskCount = taskList.size();
    for (int i = 0; i < taskCount; i++) {
      Task t = taskList.get(i);
      map.put(t.key, t);
    }
    return map;
  }

  @Override
  public String toString() {
    // Reads state.tasks, not the stacks field. For two tasks the result is a header "Stack Tasks
    // (2):" followed by two indented lines, each ending in a newline.
    String str = "Stack Tasks (" + state.tasks.size() + "):\n";
    ArrayList<Task> stackTasks = state.tasks;
    for (int i = 0, count = stackTasks.size(); i < count; i++) {
      str = StringHelper.concatToBuilder(str, "    ").append(stackTasks.get(i).toString()).append("\n").toString();
    }
    return str;
  }
}
