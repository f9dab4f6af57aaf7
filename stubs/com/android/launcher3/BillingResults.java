// Stand-in: Play Billing's internal table of fixed results (library not served); only those used here.
package com.android.launcher3;

/**
 * Fixed results shared by reference, so callers can compare them with ==, as the connection's
 * setup does with OK. Code 5 carries three different messages and code 0 two.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0, "Service connection is valid. No need to re-initialize.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult CONNECTING = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult INVALID_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult INVALID_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult NOT_SUPPORTED = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult DISCONNECTED_RESULT = SERVICE_DISCONNECTED;
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult CONNECTED_RESULT = INTERNAL_ERROR;

    private BillingResults() {
    }
}
