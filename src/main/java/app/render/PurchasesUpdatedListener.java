package app.render;

import java.util.List;

/**
 * Hears how a purchase flow ended: the result, and the purchases it made (null when none).
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
