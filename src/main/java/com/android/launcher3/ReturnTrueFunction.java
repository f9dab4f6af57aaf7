package com.android.launcher3;

/**
 * Ignores both the constructor argument and its input, and always returns the task from
 * PackageUtils.forResult(Boolean.TRUE).
 */
public class ReturnTrueFunction implements Continuation {
    public ReturnTrueFunction(TaskOwner context) {
    }

    @Override
    public Task invoke(Object input) {
        Void  ignored = (Void)input;
        return PackageUtils.forResult(Boolean.TRUE);
    }
}
