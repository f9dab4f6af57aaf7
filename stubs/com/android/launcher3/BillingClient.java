// Stand-in: Play Billing's BillingClient (library not served); the tree holds the client itself
// (BillingClientImpl). Only the members called.
package com.android.launcher3;

import android.app.Activity;

public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
