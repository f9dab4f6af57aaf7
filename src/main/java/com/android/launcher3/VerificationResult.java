/*
 * Holds one int id behind a getter; until the id is assigned it is 0.
 */
package com.android.launcher3;

/**
 * The validation server's answer to a purchase: the id it gives the purchase.
 */
public final class VerificationResult {
    public int id;

    public int getId() {
        return id;
    }
}
