package billing;

import app.render.BillingResult;

import com.google.android.gms.internal.play_billing.zzga;

/**
 * Builds the log records of failed billing calls.
 */
public final class BillingEvents {

    private BillingEvents() {
    }

    public static Object create(int reason, int operation, BillingResult billingResult) {
        return new zzga(reason, operation, billingResult.responseCode);
    }
}
