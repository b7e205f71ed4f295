/*
 * Shared BillingResult constants: 0 for success, 6 when a store call threw, and -1 before a
 * successful startConnection.
 */
package billing;

import app.render.BillingResult;

/**
 * Shared results of the billing client.
 */
public final class BillingResults {

    public static final BillingResult ok = new BillingResult(0);
    public static final BillingResult errorResult = new BillingResult(6);
    public static final BillingResult serviceDisconnected = new BillingResult(-1);

    private BillingResults() {
    }
}
