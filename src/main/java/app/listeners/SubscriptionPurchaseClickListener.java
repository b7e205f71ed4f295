/*
 * Starts the purchase flow for the product held in SubscriptionActivity.skuDetails, which
 * SubscriptionBillingListener fills in. Until that field is set, clicks do nothing. Any exception
 * from building or launching the flow is caught and shown as a short toast with the failed_title
 * string.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import billing.PurchaseParamsBuilder;
import billing.UpdateParamsBuilder;
import com.android.billingclient.api.SkuDetails;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public final class SubscriptionPurchaseClickListener implements View.OnClickListener
{

    public final SubscriptionActivity activity;

    public SubscriptionPurchaseClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    public void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        RewardedAd rewardedAd = SubscriptionActivity.rewardedAd;
        subscriptionActivity.getClass();
        try {
            SkuDetails skuDetails = subscriptionActivity.skuDetails;
            if (skuDetails != null) {
                // The parameters carry an UpdateParamsBuilder with enabled set and a one-element
                // list holding the chosen product, then go to billingClient.launchBillingFlow with
                // this activity.
                PurchaseParamsBuilder flowBuilder = new PurchaseParamsBuilder();
                UpdateParamsBuilder updateParams = new UpdateParamsBuilder();
                updateParams.enabled = true;
                flowBuilder.updateParams = updateParams;
                ArrayList arrayList = new ArrayList();
                arrayList.add(skuDetails);
                flowBuilder.skuDetailsList = arrayList;
                subscriptionActivity.billingClient.launchBillingFlow(subscriptionActivity, flowBuilder.build()).getClass();
            }
        } catch (Exception exception) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(subscriptionActivity, subscriptionActivity.getString(R.string.failed_title), 0).show();
        }
    }


}
