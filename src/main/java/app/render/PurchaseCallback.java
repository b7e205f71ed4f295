package app.render;

/**
 * Told when a purchase has been consumed or acknowledged. A failed call reaches onError, which
 * leaves the purchase state as it was unless an implementer says otherwise.
 */
public interface PurchaseCallback {

    void onPurchaseDone();

    default void onError() {
    }
}
