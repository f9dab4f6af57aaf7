// Stand-in: the Play Store app's billing service (outside code). It answers as a device whose
// account holds no purchase: billing is supported, products are listed, nothing is owned, and a buy
// request is refused (BILLING_UNAVAILABLE: no payment can be taken here). Only a test's own call to
// setPurchase puts an owned purchase on it.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class PlayStoreBillingService extends IInAppBillingService.Stub {
    private static String purchaseJson;
    private static String purchaseSignature;

    /** For tests only: the purchase the account owns from now on (null json: none). */
    public static synchronized void setPurchase(String originalJson, String signature) {
        purchaseJson = originalJson;
        purchaseSignature = signature;
    }

    private static Bundle response(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Always 0 (OK), whatever the apiVersion, package or type, where the Play Store answers
        // each request on its own terms.
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        try {
            for (String sku : skus == null ? new ArrayList<String>() : skus) {
                // Each entry carries only productId and type, where the Play Store's details also
                // carry price, title and description.
                details.add(new JSONObject().put("productId", sku).put("type", type).toString());
            }
        } catch (JSONException e) {
            return response(6, e.toString());
        }
        Bundle bundle = response(0, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) {
        return response(3, "No payment can be taken on this device.");
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if (purchaseJson != null) {
            try {
                skus.add(new JSONObject(purchaseJson).optString("productId"));
            } catch (JSONException e) {
                return response(6, e.toString());
            }
            data.add(purchaseJson);
            signatures.add(purchaseSignature);
        }
        Bundle bundle = response(0, "");
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        try {
            if (purchaseJson != null && new JSONObject(purchaseJson).optString("purchaseToken").equals(purchaseToken)) {
                return response(0, "");
            }
        } catch (JSONException e) {
            return response(6, e.toString());
        }
        return response(8, "The purchase is not owned.");
    }
}
