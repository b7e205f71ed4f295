package billing;

import android.content.Context;

import app.render.PurchasesUpdatedListener;

public final class BillingClientFactory {

    private BillingClientFactory() {
    }

    /** A client that reports the end of each purchase flow to the listener. */
    public static BillingClientWrapper create(Context context, PurchasesUpdatedListener listener) {
        return new BillingConnection(context, listener);
    }
}
