package com.android.launcher3;

public final class TaskHolder {

    /**
     * One dispatcher fixed at construction and never reassigned.
     */
    public final TaskDispatcher dispatcher;

    public TaskHolder(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
