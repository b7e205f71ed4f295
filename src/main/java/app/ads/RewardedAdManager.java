/*
 * Loads and shows AdMob rewarded ads for one activity. The loaded ad lives in the static field
 * SubscriptionActivity.rewardedAd, which FullScreenCallback clears once the ad is shown. A new
 * load is therefore possible only after a show, and callers hear about dismissal or failure
 * through RewardedCallback.
 */
package app.ads;

import android.app.Activity;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.listeners.MessengerHolder;
import app.listeners.RewardedAdLoadHandler;

public final class RewardedAdManager {

    public final Activity activity;

    public RewardedAdManager(Activity activity) {
        this.activity = activity;
    }

    public final void loadRewardedAd() {
        // A load starts only while the shared field is empty and an activity is set.
        if (activity != null && SubscriptionActivity.rewardedAd == null) {
            RewardedAd.load(activity, PixzlLabEditorApp.adUnitIdSecondary, new AdRequest.Builder().build(), new RewardedAdLoadHandler(this, 1));
        }
    }

    public final void showRewardedAd(RewardedCallback rewardedCallback) {
        RewardedAd ad = SubscriptionActivity.rewardedAd;
        if (ad == null) {
            // With no ad loaded the call does nothing, and the RewardedCallback is never invoked.
            return;
        }
        Activity activity = this.activity;
        if (activity != null) {
            ad.show(activity, new MessengerHolder(this));
            // The callback pairs this manager with the caller's RewardedCallback, so dismissal and
            // show failures reach the caller.
            SubscriptionActivity.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, rewardedCallback));
        }
    }

}
