/*
 * Routes full-screen ad events for two different users, chosen by the kind set in each
 * constructor. Kind 0 serves rewarded ads shown by RewardedAdManager: it reports dismissal and
 * show failure to a RewardedCallback and clears the static rewarded ad once it is shown. After
 * dismissal it also schedules a main-thread task one minute later. Kind 1 serves a mediation
 * interstitial adapter and forwards opened and closed events to its MediationInterstitialListener.
 * Any event not handled this way falls back to the base class.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.listeners.BackgroundTaskRunnable;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * For 0, owner is the RewardedCallback and target the RewardedAdManager; for 1, owner is the
     * AbstractAdViewAdapter and target its listener. Note that the two constructors take their
     * arguments in opposite roles. Any other value takes the default branches, which cast to the
     * kind 1 types.
     */
    public final int kind;

    public final Object owner;

    public final Object target;

    public FullScreenCallback(RewardedAdManager rewardedAdManager, RewardedCallback rewardedCallback) {
        this.kind = 0;
        this.target = rewardedAdManager;
        this.owner = rewardedCallback;
    }

    public FullScreenCallback(final AbstractAdViewAdapter owner, final MediationInterstitialListener target) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0: {
                super.onAdClicked();
                return;
            }
            default: {
                super.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                ((RewardedCallback) owner).onDismissed();
                // The task is built around this callback with kind 8 and runs on the main looper
                // 60000 ms after the ad closes, that is, one minute later.
                Handler handler = new Handler(Looper.getMainLooper());
                BackgroundTaskRunnable task = new BackgroundTaskRunnable(this, 8);
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                handler.postDelayed(task, 60000);
                return;
            }
            default: {
                ((MediationInterstitialListener) this.target).onAdClosed((AbstractAdViewAdapter)this.owner);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        switch (this.kind) {
            case 0: {
                ((RewardedCallback)this.owner).onFailedToShow();
                return;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0: {
                // Impressions are ignored for rewarded ads and passed to the base class only for
                // kind 1.
                return;
            }
            default: {
                super.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                // Clearing the shared reference as soon as the ad shows lets
                // RewardedAdManager.loadRewardedAd request a new ad, since it loads only while
                // this field is null.
                SubscriptionActivity.rewardedAd = null;
                ((RewardedAdManager) obj).getClass();
                Log.d("iaminvdoad", "The ad was shown.");
                return;
            }
            default: {
                ((MediationInterstitialListener) obj).onAdOpened((AbstractAdViewAdapter) this.owner);
            }
        }
    }
}
