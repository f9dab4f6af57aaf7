// Stand-in: Play Billing's BillingResult (library not served), written from its callers in this tree.
package com.android.launcher3;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
