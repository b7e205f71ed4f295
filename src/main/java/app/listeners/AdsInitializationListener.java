/*
 * When mobile ads initialization finishes, this builds an interstitial ad manager for the splash
 * activity and stores it in the activity's consentForm field. LaunchSplashClickListener reads that
 * field, so a click before this callback starts the next screen without an ad.
 */
package app.listeners;

import app.ads.InterstitialAdManager;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final LaunchSplashScreenActivity activity;

    public AdsInitializationListener(LaunchSplashScreenActivity launchSplashScreenActivity) {
        this.activity = launchSplashScreenActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        LaunchSplashScreenActivity activity = this.activity;
        activity.consentForm = new InterstitialAdManager(activity);
    }
}
