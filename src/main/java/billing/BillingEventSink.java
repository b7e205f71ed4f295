package billing;

import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

/**
 * Where the billing client logs its failed and successful calls.
 */
public interface BillingEventSink {

    void logPurchaseEvent(zzga event);

    void logSubscriptionEvent(zzge event);
}
