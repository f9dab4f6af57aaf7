// Stand-in: Play Billing's internal timeout answer of an acknowledge call (library not served).
package com.android.launcher3;

public final class AcknowledgeTimeout implements Runnable {
    private final Listener listener;

    public AcknowledgeTimeout(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(BillingResults.TIMEOUT);
    }
}
