/*
 * Receives task add, update and removal events by redeclaring the three TaskEventCallbacks
 * methods.
 */
package com.android.launcher3;

public interface TaskEventListener extends TaskEventCallbacks {

    @Override
    void onTaskAdded(TaskEntry task);

    @Override
    void onTaskUpdated(TaskEntry task);

    @Override
    void onTaskRemoved(TaskEntry task);
}
