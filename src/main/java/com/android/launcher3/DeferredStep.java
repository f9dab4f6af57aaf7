/*
 * Value provider that, when asked, runs the host's next step for the record and yields no value.
 */
package com.android.launcher3;

public final class DeferredStep implements CallbackRunner.ValueProvider {
    public final Uploader host;
    public final Record record;
    public final int step;

    public DeferredStep(Uploader host, Record record, int step) {
        this.host = host;
        this.record = record;
        this.step = step;
    }

    @Override
    public final Object provide() {
        // Advances by one, so step 2 runs step 3.
        this.host.stepRunner.runStep(this.record, this.step + 1);
        return null;
    }
}
