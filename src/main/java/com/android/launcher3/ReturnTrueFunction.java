package com.android.launcher3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ignores both the constructor argument and its input, and always returns the task from
 * Tasks.forResult(Boolean.TRUE).
 */
public class ReturnTrueFunction implements Continuation {
    public ReturnTrueFunction(TaskOwner context) {
    }

    @Override
    public Task then(Object input) {
        Void  ignored = (Void)input;
        return Tasks.forResult(Boolean.TRUE);
    }
}
