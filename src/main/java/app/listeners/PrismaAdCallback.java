/*
 * Handles a full-screen ad's lifecycle for the PrismaActivity reached through owner.target. When
 * the ad is dismissed, the activity's flow continues with requestCode, and a
 * BackgroundTaskRunnable is scheduled on the main looper. If the ad fails to show,
 * SubscriptionActivity is opened instead. Once the ad has shown, the activity's interstitialAd
 * reference is cleared.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class PrismaAdCallback extends FullScreenContentCallback {
    public final EventDispatcher owner;
    private final int requestCode;

    public PrismaAdCallback(EventDispatcher owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        PrismaActivity.proceedAfterAd((PrismaActivity) this.owner.target, this.requestCode);
        // The delay of 60000 ms is one minute. The runnable receives this callback and tag 4.
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTaskRunnable(this, 4), 60000);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        EventDispatcher eventDispatcher = this.owner;
        ((PrismaActivity) eventDispatcher.target).startActivity(new Intent((PrismaActivity) eventDispatcher.target, (Class<?>) SubscriptionActivity.class));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ((PrismaActivity) this.owner.target).interstitialAd = null;
    }
}
