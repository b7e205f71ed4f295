package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test-only access to the billing service stand-in: records a purchase the user owns, which no
 * production code can do.
 */
public final class TestPurchases {

    private TestPurchases() {
    }

    public static void own(String productId, String purchaseToken) throws JSONException {
        synchronized (InAppBillingService.class) {
            InAppBillingService.ownedPurchases.add(new JSONObject()
                    .put("productId", productId)
                    .put("purchaseToken", purchaseToken)
                    .put("purchaseState", 0)
                    .put("acknowledged", false)
                    .toString());
        }
    }

    public static void clear() {
        synchronized (InAppBillingService.class) {
            InAppBillingService.ownedPurchases.clear();
        }
    }
}
