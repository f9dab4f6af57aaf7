package com.android.launcher3;

public interface ScopedTask {

    /**
     * START is always 0, the value initStart returns.
     */
    int START = initStart();

    static int initStart() {
        return 0;
    }

    Object process(TaskScope scope, TaskTarget target, Continuation2<? super Unit> continuation);
}
