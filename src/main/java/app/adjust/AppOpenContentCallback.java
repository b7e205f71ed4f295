/*
 * Keeps an AppOpenManager in step with the full-screen display of its app-open ad. Showing sets
 * the shared static isShowingAd flag, and dismissal clears the flag and the manager's ad, then
 * requests the next ad through fetchAd. A failure to show changes nothing.
 */
package app.adjust;

import com.caldano.pixzlab.allfunctions.AllViews.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(final AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
