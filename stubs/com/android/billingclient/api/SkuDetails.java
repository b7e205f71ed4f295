// Stand-in for the Play Billing product details: the product JSON as the store returns it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }

    @Override
    public String toString() {
        return "SkuDetails: " + b;
    }
}
