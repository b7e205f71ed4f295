/*
 * Receives interstitial ad load results and stores the ad in the place the mode names: 0 in a
 * LabPixzSilhoutteActivity, 1 in a PrismaActivity, and any other mode in the static
 * InterstitialAdManager.interstitialAd. On failure the same slot is set to null, so an earlier ad
 * is not kept. The target given at construction must match the mode's type, or the cast throws
 * when a result arrives.
 */
package app.listeners;

import android.util.Log;

import app.ads.InterstitialAdManager;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback
{

    public final int mode;
    public final Object target;

    public InterstitialAdCallback(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((LabPixzSilhoutteActivity) target).interstitialAd = interstitialAd;
                return;
            case 1:
                ((PrismaActivity) target).interstitialAd = interstitialAd;
                return;
            default:
                // The shared slot also clears InterstitialAdManager.requesting, on success here
                // and on failure below, so the pending request ends either way.
                InterstitialAdManager.interstitialAd = interstitialAd;
                Log.i("iamnisa", "onAdLoaded");
                InterstitialAdManager.requesting = false;
                return;
        }
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((LabPixzSilhoutteActivity) target).interstitialAd = null;
                return;
            case 1:
                ((PrismaActivity) target).interstitialAd = null;
                return;
            default:
                Log.i("iaminad", loadAdError.getMessage());
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.requesting = false;
                return;
        }
    }

    /**
     * Every mode forwards to setInterstitialAd, which does the mode dispatch.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                setInterstitialAd(interstitialAd);
                return;
            case 1:
                setInterstitialAd(interstitialAd);
                return;
            default:
                setInterstitialAd(interstitialAd);
                return;
        }
    }


}
