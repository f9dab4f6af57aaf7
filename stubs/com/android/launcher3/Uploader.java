// Stand-in: a renamed piece of datatransport runtime (its Uploader), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class Uploader {
    public final StepRunner stepRunner;

    public Uploader(StepRunner stepRunner) {
        this.stepRunner = stepRunner;
    }

    public interface StepRunner {
        void runStep(Record record, int attempt);
    }
}
