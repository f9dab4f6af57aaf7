/*
 * Callback that receives the BillingResult of an operation once it completes.
 */
package com.android.launcher3;

public interface Listener {
    void onResult(BillingResult billingResult);
}
