// Stand-in: Play Billing's PurchasesUpdatedListener (library not served).
package com.android.launcher3;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
