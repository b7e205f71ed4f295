// Stand-in for the AppLovin MAX interstitial: it never becomes ready; a load reports "no fill"
// and a show reports a display failure to the listener.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, "No fill");
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** The failure arrives later on the main thread, so a listener set after this call gets it. */
    public void showAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayFailed("Ad not ready");
            }
        });
    }
}
