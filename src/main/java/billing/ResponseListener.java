package billing;

import app.render.BillingResult;

/**
 * Receives the result of a billing call and its payload (null when the call failed).
 */
public interface ResponseListener {

    void onResponse(BillingResult billingResult, Object payload);
}
