package app.render;

import java.util.ArrayList;

/**
 * Receives the product details of a query; the list is empty when the query failed.
 */
public interface SkuDetailsListener {

    void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList);
}
