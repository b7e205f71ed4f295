/*
 * Each call runs its store request synchronously on the caller's thread, then posts the outcome
 * through mainHandler. startConnection sets the connected flag that every other call checks first.
 * Any result whose responseCode is not 0 is logged through logEvent as BillingEvents.create(2,
 * operation, result) before it is delivered. Purchase-flow outcomes always go to the listener in
 * broadcastManager, never to the caller's own callback.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import I1.p_2;

import app.render.BillingResult;
import app.render.PurchaseCallback;
import app.render.PurchasesUpdatedListener;
import app.render.RenderListener;
import app.render.SkuDetailsListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing client over the store's billing service. Every answer reaches its listener on the
 * main thread; a call made before the connection is up answers "service disconnected".
 */
public final class BillingConnection extends BillingClientWrapper {

    /** Holds the listener that hears how each purchase flow ended. */
    public static final class BroadcastManager {
        public final PurchasesUpdatedListener listener;

        BroadcastManager(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }

    public final BroadcastManager broadcastManager;
    /**
     * BillingClientFactory sets this after construction; while it is null, logEvent only writes a
     * log line.
     */
    public BillingEventSink eventSink;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only startConnection sets this, and nothing in this class clears it.
     */
    private boolean connected;

    public BillingConnection(PurchasesUpdatedListener listener) {
        this.broadcastManager = new BroadcastManager(listener);
    }

    /** Logs a failed call (a record from BillingEvents). */
    public void logEvent(Object event) {
        // The sink needs a zzga record, which is what BillingEvents.create builds.
        if (eventSink != null) {
            eventSink.logPurchaseEvent((zzga) event);
        } else {
            zzb.zzk("BillingClient", String.valueOf(event));
        }
    }

    @Override
    public void startConnection(RenderListener listener) {
        // On this path the listener is never called and connected stays false, so later calls
        // answer serviceDisconnected.
        if (!InAppBillingService.isBillingSupported()) {
            zzb.zzk("BillingClient", "Billing service unavailable on device.");
            return;
        }
        connected = true;
        // Posted rather than called directly, so loadSubscriptions runs on the main thread after
        // startConnection has returned.
        mainHandler.post(listener::loadSubscriptions);
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsListener listener) {
        ArrayList details = new ArrayList();
        BillingResult result = BillingResults.ok;
        if (!connected) {
            result = BillingResults.serviceDisconnected;
        } else {
            try {
                for (String json : InAppBillingService.getSkuDetails(params.skuType, (List<String>) params.skuList)) {
                    details.add(new SkuDetails(json));
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "querySkuDetailsAsync got an exception.", e);
                // Entries parsed before the failure are dropped; for example, if two products
                // parse and the third throws, the listener gets an empty list and code 6.
                details.clear();
                result = BillingResults.errorResult;
            }
        }
        // The lambda needs an effectively final copy because result is reassigned above.
        BillingResult billingResult = result;
        if (billingResult.responseCode != 0) {
            // Operation 8 covers both -1 (not connected) and 6 (exception).
            logEvent(BillingEvents.create(2, 8, billingResult));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(billingResult, details));
    }

    @Override
    public void queryPurchases(DetailsListener listener) {
        List purchases = new ArrayList();
        BillingResult result = BillingResults.ok;
        if (!connected) {
            result = BillingResults.serviceDisconnected;
        } else {
            try {
                for (String json : InAppBillingService.getPurchases()) {
                    purchases.add(new Purchase(json));
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "queryPurchasesAsync got an exception.", e);
                purchases.clear();
                result = BillingResults.errorResult;
            }
        }
        BillingResult billingResult = result;
        if (billingResult.responseCode != 0) {
            // The same pattern as the product query, logged as operation 9.
            logEvent(BillingEvents.create(2, 9, billingResult));
        }
        mainHandler.post(() -> listener.f(billingResult, purchases));
    }

    /**
     * Returns whether the flow could start; how it ended goes to the purchases-updated listener,
     * with the purchases made or null.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, PurchaseParams params) {
        if (!connected) {
            deliverPurchasesUpdated(BillingResults.serviceDisconnected);
            return BillingResults.serviceDisconnected;
        }
        // Only the first SkuDetails is used, so the list must hold at least one entry, or get(0)
        // throws.
        String productId = ((SkuDetails) params.skuDetailsList.get(0)).b.optString("productId");
        BillingResult launch;
        try {
            launch = new BillingResult(InAppBillingService.getBuyIntent(productId));
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Exception while launching billing flow.", e);
            launch = BillingResults.errorResult;
        }
        // A failed launch is logged as operation 2, reported to the listener and returned.
        if (launch.responseCode != 0) {
            logEvent(BillingEvents.create(2, 2, launch));
            deliverPurchasesUpdated(launch);
            return launch;
        }
        // The caller gets the launch result, which is code 0 here; whether the purchase itself
        // succeeded reaches only the listener, through the finishPurchase code.
        deliverPurchasesUpdated(new BillingResult(InAppBillingService.finishPurchase(productId)));
        return launch;
    }

    private void deliverPurchasesUpdated(BillingResult billingResult) {
        PurchasesUpdatedListener listener = broadcastManager.listener;
        // Without a listener, the outcome is logged and dropped.
        if (listener == null) {
            zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
            return;
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(billingResult, null));
    }

    /** The listener hears onPurchaseDone only when the store consumed the purchase. */
    @Override
    public void consumeAsync(p_2 params, PurchaseCallback listener) {
        BillingResult result;
        if (!connected) {
            result = BillingResults.serviceDisconnected;
        } else {
            try {
                result = new BillingResult(InAppBillingService.consumePurchase(params.a));
            } catch (Exception e) {
                zzb.zzl("BillingClient", "Error consuming purchase!", e);
                result = BillingResults.errorResult;
            }
        }
        // Only code 0 leads to onPurchaseDone; any other code, including -1 when not connected, is
        // logged as operation 4 and leads to onError.
        if (result.responseCode == 0) {
            mainHandler.post(listener::onPurchaseDone);
        } else {
            logEvent(BillingEvents.create(2, 4, result));
            mainHandler.post(listener::onError);
        }
    }
}
