// Stand-in: Play Billing's BillingClientStateListener (library not served).
package com.android.launcher3;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
