/*
 * Shows a full-screen app-open ad each time the whole app returns to the foreground, unless the
 * stored premium flag was set. It tracks the current activity through per-activity callbacks and
 * observes the process lifecycle, so onStart runs once per foreground entry rather than once per
 * activity. onStart shows a loaded ad under four hours old on the tracked activity, or otherwise
 * calls fetchAd to request one. The premium flag is read only in the constructor.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import app.adjust.AppOpenContentCallback;
import app.adjust.AppOpenLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import flags.AppConfig;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static and public so other classes can change it; this class only reads it in onStart, to
     * avoid showing a second ad over one already on screen.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    public final PixzlLabEditorApp app;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last load; at 0 the age check fails, so the ad is treated as
     * stale.
     */
    public long loadTime = 0;
    public boolean isPremium=false;

    public AppOpenManager(PixzlLabEditorApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);


        // Process-level ON_START arrives when the app as a whole comes to the foreground, not on
        // each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        /** Check whether the user has purchased premium.
         * If purchased then do not show the app open ad
         * If not purchased then show the app open ad
         * */

        if(!AppConfig.preferences.getBoolean("premiumPurchaseDone",false))
        {
            isPremium=false;
            Log.e("AppOpenManager", "onCreate: AppOpenManager - isPremium = "+isPremium);
        }else {


            isPremium=true;
            Log.e("AppOpenManager", "onCreate: AppOpenManager - isPremium = "+isPremium);

        }

    }

    /**
     * Skips loading while a cached ad is younger than 4 hours (14,400,000 ms); for example, an ad
     * loaded 3 hours ago (10,800,000 ms) is kept and no request is made.
     */
    public final void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (

                appOpenAd != null && ((new Date().getTime() - this.loadTime) < (1000 * 60 * 60 * 4))
        ) {
            Log.d("AppOpenManager","fetchAd isAdAvailable");
            return;
        }

        loadCallback =
                new AppOpenLoadCallback(
                        this
                );

        // A callback is still created for premium users, but no request is sent.
        if(!isPremium)
        {
            AdRequest request = new AdRequest.Builder().build();
            // Loads with the application context and the ad unit id from resources, in portrait
            // orientation.
            AppOpenAd.load(app, app.getResources().getString(R.string.appopen_ad), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }





    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

            Log.i("iamnif", "currentActivity.getLocalClassName().contains(\"LockedScreenActivity\") = " + currentActivity.getLocalClassName().contains("LockedScreenActivity"));



            // Needs an ad that is not already showing, is loaded, and passes the same 4-hour age
            // check as fetchAd.
            if (!isShowingAd
                    && this.appOpenAd != null && ((new Date().getTime() - this.loadTime) < (1000 * 60 * 60 * 4))) {
                Log.d("AppOpenManager", "Will show ad.");
                        AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);

                                // On the splash activity the ad is neither shown nor refetched and
                                // stays cached for the next foreground entry.
                                if(currentActivity.getLocalClassName().contains("SplashScreenActivity"))
                                {

                                }
                                else
                                {


                                    if(!isPremium)
                                    {
                                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                                        appOpenAd.show(currentActivity);
                                    }
                                }

                    }
             else {
                // When isShowingAd is true but a fresh ad exists, fetchAd returns early, so no
                // duplicate load starts.
                Log.d("AppOpenManager", "Can not show ad." + "isShowingAd = "+isShowingAd);
                fetchAd();
            }


        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        Log.i("iamnif","curre = "+ currentActivity.getLocalClassName());


    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {


    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference on any destroy, even when the destroyed activity is not the one
        // stored.
        currentActivity = null;
    }
}
