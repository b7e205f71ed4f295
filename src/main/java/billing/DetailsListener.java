package billing;

import app.render.BillingResult;

import java.util.List;

/**
 * Receives the purchases the user owns; the list is empty when the query failed.
 */
public interface DetailsListener {

    void f(BillingResult billingResult, List purchases);
}
