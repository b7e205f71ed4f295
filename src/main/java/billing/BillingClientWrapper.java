/*
 * Billing API the screens program against; BillingConnection, which BillingClientFactory.create
 * returns, implements it. Call startConnection first, since until it succeeds every query, launch
 * and consume answers a disconnected result.
 */
package billing;

import android.app.Activity;

import I1.p_2;

import app.render.BillingResult;
import app.render.PurchaseCallback;
import app.render.RenderListener;
import app.render.SkuDetailsListener;

/**
 * The billing client the screens use: connect, query products and purchases, buy, consume.
 */
public abstract class BillingClientWrapper {

    public abstract void startConnection(RenderListener listener);

    public abstract boolean isReady();

    public abstract void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsListener listener);

    public abstract void queryPurchases(DetailsListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, PurchaseParams params);

    public abstract void consumeAsync(p_2 params, PurchaseCallback listener);
}
