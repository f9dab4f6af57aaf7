/*
 * Callbacks for billing results and for billing service connection changes.
 */
package com.android.launcher3;

public interface BillingListener {
    public void onBillingResult(BillingResult result);

    public void onConnected();

    public void onDisconnected();
}
