// Stand-in: Play Billing's AcknowledgePurchaseParams (library not served).
package com.android.launcher3;

/**
 * A public field here, unlike Play Billing's builder-made class.
 */
public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
