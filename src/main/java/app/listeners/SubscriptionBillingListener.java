/*
 * Handles billing results for SubscriptionActivity. Product details arrive through
 * onSkuDetailsResponse. In mode 1 each entry is stored on the activity for the purchase button,
 * and any other mode publishes the whole list in AppConfig.skuDetailsList; both hand UI work to
 * runOnUiThread. onPurchaseDone ignores the mode, swaps the product list for the message text, and
 * records the purchase through AppConfig.editor.
 */
package app.listeners;

import android.support.v4.media.ActionDispatchRunnable;
import android.util.Log;
import android.view.View;

import androidx.activity.a_2;

import app.render.BillingResult;
import app.render.PurchaseCallback;
import app.render.SkuDetailsListener;
import com.android.billingclient.api.SkuDetails;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import flags.AppConfig;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class SubscriptionBillingListener implements PurchaseCallback, SkuDetailsListener
{

    public final int mode;

    public final SubscriptionActivity activity;


    public SubscriptionBillingListener(SubscriptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        int mode = this.mode;
        SubscriptionActivity activity = this.activity;
        switch (mode) {
            case 1:
                RewardedAd rewardedAd = SubscriptionActivity.rewardedAd;
                activity.getClass();
                Log.i("content", "billingResult12.getResponseCode() = " + billingResult.responseCode + "  skuDetailsList : " + skuDetailsList);
                // Only response code 0 with a non-empty list is used; anything else returns
                // without touching the activity.
                if (billingResult.responseCode == 0) {
                    if (!skuDetailsList.isEmpty()) {
                        Iterator it = skuDetailsList.iterator();
                        while (it.hasNext()) {
                            SkuDetails skuDetails = (SkuDetails) it.next();
                            Log.v("mypurchase", "skuDetailsList : " + skuDetailsList);
                            // Each pass overwrites activity.skuDetails, so after the loop it holds
                            // the last entry, which is the one SubscriptionPurchaseClickListener
                            // buys; every entry still gets its own ActionDispatchRunnable posted.
                            activity.skuDetails = skuDetails;
                            activity.runOnUiThread(new ActionDispatchRunnable(13, activity, skuDetails));
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                RewardedAd rewardedAd2 = SubscriptionActivity.rewardedAd;
                activity.getClass();
                PrintStream printStream = System.out;
                printStream.println("mypurchase 1 = ");
                try {
                    // The list is stored and the UI runnable posted before get(0) runs. An empty
                    // list makes get(0) throw IndexOutOfBoundsException and a null list throws
                    // NullPointerException; both are caught and logged, with the earlier steps
                    // already done.
                    AppConfig.skuDetailsList = skuDetailsList;
                    Log.i("imainadp", " skuDetailsList = " + AppConfig.skuDetailsList);
                    activity.runOnUiThread(new a_2(activity, 7));
                    printStream.println("mypurchase 0 = " + skuDetailsList.get(0));
                } catch (Exception e) {
                    Log.v("imainadp", "skuDetails ignored = : " + e);
                }
                return;
        }
    }

    @Override
    public final void onPurchaseDone() {
        RewardedAd rewardedAd = SubscriptionActivity.rewardedAd;
        SubscriptionActivity activity = this.activity;
        activity.getClass();
        PrintStream printStream = System.out;
        printStream.println("mypurchase 4 = ");
        // Shows the message and hides the product list, the reverse of what
        // SubscriptionRefreshRunnable does.
        activity.messageText.setVisibility(View.VISIBLE);
        activity.productList.setVisibility(View.GONE);
        // Both keys are written, then saved with apply followed by commit.
        AppConfig.editor.putString("inappads", "ppp");
        AppConfig.editor.putBoolean("premiumPurchaseDone", true);
        AppConfig.editor.apply();
        AppConfig.editor.commit();
        printStream.println("mypurchase 9 ppdone 1= ");

    }


}
