// Stand-in for the Play Store's in-app billing service that the billing client talks to. It takes
// no payment: it lists a product for each id asked for, holds no purchases and ends every purchase
// flow without one. Only test code records owned purchases (through a helper in this package under
// src/test); no production class can.
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class InAppBillingService {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    /** Purchase JSON of the items the user owns. */
    static final List<String> ownedPurchases = new ArrayList<>();

    private InAppBillingService() {
    }

    public static boolean isBillingSupported() {
        return true;
    }

    /** One product JSON per requested id, of the requested type. */
    public static List<String> getSkuDetails(String type, List<String> ids) throws JSONException {
        List<String> details = new ArrayList<>();
        for (String id : ids) {
            details.add(new JSONObject()
                    .put("productId", id)
                    .put("type", type)
                    .put("title", id)
                    .put("description", "")
                    .put("price", "")
                    .toString());
        }
        return details;
    }

    public static synchronized List<String> getPurchases() {
        return new ArrayList<>(ownedPurchases);
    }

    /** Whether a purchase flow for the product can start: not when it is owned already. */
    public static synchronized int getBuyIntent(String productId) throws JSONException {
        for (String json : ownedPurchases) {
            if (productId.equals(new JSONObject(json).optString("productId"))) {
                return ITEM_ALREADY_OWNED;
            }
        }
        return OK;
    }

    /** The end of a purchase flow: with no payment behind the stand-in, the user never pays. */
    public static int finishPurchase(String productId) {
        return USER_CANCELED;
    }

    public static synchronized int consumePurchase(String purchaseToken) throws JSONException {
        for (String json : ownedPurchases) {
            if (purchaseToken.equals(new JSONObject(json).optString("purchaseToken"))) {
                ownedPurchases.remove(json);
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }
}
