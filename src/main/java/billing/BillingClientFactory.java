package billing;

import android.content.Context;
import android.support.v4.media.PhotoEditorHelper;

import app.render.PurchasesUpdatedListener;

import com.google.android.gms.internal.play_billing.zzgu;

public final class BillingClientFactory {

    private BillingClientFactory() {
    }

    /**
     * A client that reports the end of each purchase flow to the listener and logs its failed
     * calls through the billing event logger.
     */
    public static BillingClientWrapper create(Context context, PurchasesUpdatedListener listener) {
        BillingConnection connection = new BillingConnection(listener);
        connection.eventSink = new PhotoEditorHelper(context, new zzgu(context.getPackageName()));
        return connection;
    }
}
