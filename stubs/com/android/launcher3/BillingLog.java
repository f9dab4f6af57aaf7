// Stand-in: Play Billing's internal helper (logging, thread count, reading the store's reply
// bundles); library not served. Only the members called.
package com.android.launcher3;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingLog {
    public static final int THREAD_POOL_SIZE = Runtime.getRuntime().availableProcessors();

    private BillingLog() {
    }

    public static void verbose(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /** The store's RESPONSE_CODE and DEBUG_MESSAGE; a missing bundle is an internal error. */
    public static BillingResult resultFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return BillingResults.INTERNAL_ERROR;
        }
        return new BillingResult(bundle.getInt("RESPONSE_CODE", 6), bundle.getString("DEBUG_MESSAGE", ""));
    }

    /** The purchases of a reply bundle (data and signature lists); null when there are none. */
    public static List<Purchase> purchasesFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null || data.size() != signatures.size()) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures.get(i)));
            } catch (JSONException e) {
                warn("BillingHelper", "Got an exception trying to decode the purchase: " + e);
                return null;
            }
        }
        return purchases;
    }
}
