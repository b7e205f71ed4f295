/*
 * Receives the result of an app-open ad load for an AppOpenManager. On success it stores the ad
 * and the load time, in milliseconds since the epoch, on the manager. On failure it only logs, so
 * the manager's current ad is left as it was.
 */
package app.adjust;

import android.util.Log;

import com.caldano.pixzlab.allfunctions.AllViews.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.manager.appOpenAd = appOpenAd;
        this.manager.loadTime = new Date().getTime();
        Log.d("AppOpenManager", "fetchAd onAppOpenAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "fetchAd onAppOpenAdFailedToLoad");
    }
}
