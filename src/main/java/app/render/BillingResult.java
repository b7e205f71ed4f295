package app.render;

/**
 * The outcome of a billing call: a response code of the billing API (0 OK, 1 user canceled,
 * 7 item already owned, -1 service disconnected, ...).
 */
public final class BillingResult {

    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + "}";
    }
}
