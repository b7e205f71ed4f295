/*
 * Receives the outcome of loading a rewarded ad and keeps it in the static
 * SubscriptionActivity.rewardedAd field. A successful load stores the ad and a failure resets the
 * field to null, so readers see null until some load succeeds. Both kinds behave the same apart
 * from their log tags. For any kind other than 0 the target is cast to RewardedAdManager on
 * failure, so it must be one.
 */
package app.listeners;

import android.util.Log;

import app.ads.RewardedAdManager;

import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadHandler extends RewardedAdLoadCallback {
    public final int kind;
    public final Object target;

    public RewardedAdLoadHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                Log.i("ContentValues", loadAdError.getMessage());
                SubscriptionActivity.rewardedAd = null;
                Log.d("ContentValues", "Failed load AdMob Rewarded Ad");
                return;
            default:
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.target;
                rewardedAdManager.getClass();
                Log.i("iaminvdoad", loadAdError.getMessage());
                SubscriptionActivity.rewardedAd = null;
                Log.d("iaminvdoad", "Failed load AdMob Rewarded Ad");
                return;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 0:
                // The superclass callback runs before the ad is published to the shared static
                // field.
                super.onAdLoaded(rewardedAd);
                SubscriptionActivity.rewardedAd = rewardedAd;
                return;
            default:
                super.onAdLoaded(rewardedAd);
                SubscriptionActivity.rewardedAd = rewardedAd;
                return;
        }
    }
}
