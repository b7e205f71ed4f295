/*
 * Moves on from the splash screen when its button is clicked. It targets the subscription screen
 * until the premiumPurchaseDone flag is stored, and the home screen after that. If an interstitial
 * manager is present, the intent and both flags are handed to it. Otherwise the activity starts
 * the target directly and finishes.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.InterstitialAdManager;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;
import flags.AppConfig;

public final class LaunchSplashClickListener implements View.OnClickListener {
    public final LaunchSplashScreenActivity activity;

    public LaunchSplashClickListener(LaunchSplashScreenActivity launchSplashScreenActivity) {
        this.activity = launchSplashScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LaunchSplashScreenActivity launchSplashScreenActivity = this.activity;
        // Set on every click, whichever screen is chosen.
        SubscriptionActivity.returnToHome = true;
        Intent targetIntent = !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)
                        ? new Intent(launchSplashScreenActivity, SubscriptionActivity.class)
                        : new Intent(launchSplashScreenActivity, HomeActivity.class);

        InterstitialAdManager interstitialAdManager = launchSplashScreenActivity.consentForm;
        // This stays null until an ad manager is assigned, as AdsInitializationListener does once
        // ad initialization completes.
        if (interstitialAdManager != null) {
            interstitialAdManager.showInterstitialThenStart(targetIntent, true, com.bumptech.glide.AppSettings.isInterSplash);
        } else {
            startActivitySafe(launchSplashScreenActivity, targetIntent);
            // Finishing removes the splash from the back stack, so pressing back does not return
            // to it.
            launchSplashScreenActivity.finish();
        }
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
