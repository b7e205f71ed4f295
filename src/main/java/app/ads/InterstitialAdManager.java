/*
 * Loads and shows full-screen interstitial ads before the app starts the next screen, preferring
 * an AdMob ad and falling back to an AppLovin MAX ad. The loaded ads and request flags are static,
 * so every manager instance in the process shares them, and construction only requests an ad type
 * that is not already held. showInterstitialThenStart decides whether to show an ad from the
 * purchase state, preference switches and a stored counter. On the AdMob path it shows a loading
 * dialog and hands off to TaskRunnable kind 0 after a short delay; that task shows the ad and
 * resets the counter.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.manager.t_2;
import com.caldano.pixzlab.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

import app.listeners.InterstitialAdCallback;

public final class InterstitialAdManager{

    public final Activity activity;
    public LoadingDialog loadingDialog;
    /**
     * Wraps SharedPreferences: target is read as the preferences and holder is used as their
     * editor.
     */
    public PhotoEditorHelper prefs;
    public static InterstitialAd interstitialAd;
    /**
     * isFromSplash stays true until the first AdMob ad is shown, which lets that first show skip
     * the counter reset. requesting blocks a second AdMob load while it is true.
     */
    public static boolean isFromSplash = true, requesting = false;
    public static MaxInterstitialAd applovinInterstitial;

    public InterstitialAdManager(Activity activity) {

        this.activity = activity;
        if (prefs == null) {
            prefs = new PhotoEditorHelper((Context) activity);
        }
        Log.d("RemoteConfigTesting","sharedPrefsData_obj.getInterAdShowFullApp() = ");
        // Requests an AdMob ad only when none is held, prefs.isPurchased() is false and InterAdShowFullApp
        // (default true) is on.
        if (interstitialAd == null && !prefs.isPurchased() && ((SharedPreferences) prefs.target).getBoolean("InterAdShowFullApp", true)) {
            requestNewInterstitial();
        }
        Log.i("iamdevap", "  sharedPrefsData_obj.getIntersShowApplovin() || india = ");
        // The AppLovin ad is prepared when either the ladybird switch (default on) or the IND
        // switch (default off) is set. The SDK is set to the MAX mediation provider and
        // initialized before the interstitial is created and loaded.
        if (!prefs.isPurchased() && applovinInterstitial == null && (((SharedPreferences) prefs.target).getBoolean("IntersShowApplovin_ladybird", true) || ((SharedPreferences) prefs.target).getBoolean("Applovin_IND_on_OF", false))) {
            AppLovinSdk.getInstance(activity).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());
            Log.i("iamdevap", " enter mInterstitial2Applovin ");
            applovinInterstitial = new MaxInterstitialAd(activity.getString(R.string.applovin_interstetial), activity);
            applovinInterstitial.loadAd();
            AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("TEST_DEVICE_ADVERTISING_ID_1"));
            AppLovinSdk.getInstance( activity ).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("TEST_DEVICE_ADVERTISING_ID_2") );
        }
    }

    /**
     * The intent may be null, in which case no screen is started. finishActivity closes the
     * current activity. Passing false for interAdCounter always takes the branch that skips the
     * AdMob ad.
     */
    public final void showInterstitialThenStart(Intent intent, boolean finishActivity, boolean interAdCounter) {
        Log.i("iamdevap", " isADShown moveNext isOpenAdShown = " + "false");
        // With both counters at their default of 2, the test 2 < 2 is false and an AdMob ad may
        // show. After a show resets the counter to 0, calls go 0 then 1, each skipping the ad and
        // adding one, and the ad shows again at 2.
        if (prefs.isPurchased() || interstitialAd == null || !((SharedPreferences) prefs.target).getBoolean("InterAdShowFullApp", true) || !interAdCounter
                || ((SharedPreferences) prefs.target).getInt("InterAdCounter", 2) < ((SharedPreferences) prefs.target).getInt("InterServerCounter", 2)) {
            // When AdMob is skipped, a ready AppLovin ad is shown instead, and the t_2 listener
            // receives the intent and flag. This return bypasses the counter increment below.
            if (intent != null && ((SharedPreferences) prefs.target).getBoolean("IntersShowApplovin_ladybird", true) && applovinInterstitial != null && applovinInterstitial.isReady()) {
                Log.i("iamdevap", "MaxAd showApplovinAD = ");
                applovinInterstitial.showAd();
                applovinInterstitial.setListener(new t_2(this, intent, finishActivity));
                return;
            }
            // Every call that shows no ad raises the counter by one; commit writes it
            // synchronously before the next screen starts.
            Log.i("iamdevap", " else sharedPrefsData.getInterAdCounter() = " + ((SharedPreferences) prefs.target).getInt("InterAdCounter", 2));
            ((SharedPreferences.Editor) prefs.holder).putInt("InterAdCounter", ((SharedPreferences) prefs.target).getInt("InterAdCounter", 2) + 1);
            ((SharedPreferences.Editor) prefs.holder).commit();
            if (intent != null) {
                safedkStartActivity(activity, intent);
            }
            if (finishActivity) {
                activity.finish();
            }
        } else if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            LoadingDialog dialog = null;
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Any dialog still showing is dismissed first, so only one loading dialog is
                // tracked. If construction throws, dialog stays null and the flow continues
                // without a dialog.
                dialog = loadingDialog = new LoadingDialog(activity, R.style.LoadingDialogStyle);
            } catch (Exception e10) {
                loadingDialog = null;
                e10.printStackTrace();
            }
            if (dialog != null) {
                try {
                    dialog.show();
                } catch (Exception e10) {
                    // If showing the dialog throws, the ad is not scheduled and the intent starts at once.
                    e10.printStackTrace();
                    safedkStartActivity(activity, intent);
                    if (finishActivity) {
                        activity.finish();
                    }
                    return;
                }
            }
            // After 1.5 seconds TaskRunnable kind 0 shows the ad, or only closes the dialog if the
            // ad is gone. The intent and flag are handed on to the callback it installs.
            new Handler().postDelayed(new TaskRunnable(this, intent, finishActivity, 0), 1500L);
            Log.i("iaminor", "Activity Live");
        } else {
            Log.i("iaminor", "Activity Dead");
        }
    }

    /**
     * The static requesting flag keeps a single AdMob load in flight. The result goes to
     * InterstitialAdCallback with kind 2.
     */
    public final void requestNewInterstitial() {
        if (requesting) {
            return;
        }
        requesting = true;
        Log.i("iamdev", "enter requestNewInterstitial()");
        AdRequest build = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity, this.activity.getString(R.string.admob_full_screen_id), build, new InterstitialAdCallback(this, 2));
    }

    /**
     * A null intent is ignored here, so callers can pass an intent through without checking it.
     * The Logger line runs in every case.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
