/*
 * Drives AppOpenManager's foreground path by calling onStart directly. With no ad, onStart
 * requests one. With an ad already loaded, it shows that ad on the latest activity unless that
 * activity is the splash or the user has bought premium. LoadedAd subclasses AppOpenAd to record
 * which activities it was shown on and to fire the showed callback at once. The static isShowingAd
 * flag is shared across instances and tests, so it is cleared after each test.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import flags.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app-open ad when the app comes to the foreground. Robolectric never starts
 * ProcessLifecycleOwner (androidx.startup's provider), so the test delivers its ON_START itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** An ad as the SDK would hand over a loaded one; it records where it was shown. */
    private static final class LoadedAd extends AppOpenAd {
        /**
         * Each activity passed to show is kept here, so the test can check both where the ad
         * appeared and that it did not appear.
         */
        final List<Activity> shownOn = new ArrayList<>();
        /**
         * Holds whatever callback the manager registers; the test later calls its dismissed method
         * by hand.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn.add(activity);
            // Firing the showed callback inside show lets the manager's showed handling run within
            // the same call, before the test checks isShowingAd.
            callback.onAdShowedFullScreenContent();
        }
    }

    @After
    public void reset() {
        // isShowingAd is static, so a test that leaves it true would otherwise change how the next
        // manager behaves.
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Builds a manager that already holds an ad, with loadTime set to now so the ad counts as just
     * loaded.
     */
    private static AppOpenManager managerWith(LoadedAd ad) {
        AppOpenManager manager = new AppOpenManager((PixzlLabEditorApp) RuntimeEnvironment.getApplication());
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
        return manager;
    }

    @Test
    public void foregroundRequestsAnAdThenShowsALoadedOneExceptOnTheSplashOrForPremium() {
        AppOpenManager manager = new AppOpenManager((PixzlLabEditorApp) RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        manager.onStart();
        // Idling the main looper runs the request that onStart started; a load callback is
        // registered, but no ad is filled under test, so appOpenAd stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd); // no fill

        LoadedAd ad = new LoadedAd();
        manager = managerWith(ad);
        // With the splash as the latest activity, the loaded ad is held back.
        Robolectric.buildActivity(LaunchSplashScreenActivity.class).setup();
        manager.onStart();
        assertTrue(ad.shownOn.isEmpty());
        // Once Home is the latest activity, the same manager shows the ad on that exact activity.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        manager.onStart();
        assertEquals(1, ad.shownOn.size());
        assertSame(home, ad.shownOn.get(0));
        assertTrue(AppOpenManager.isShowingAd);
        // Dismissal clears isShowingAd and drops the used ad, so it cannot be shown twice.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);

        // Sets premiumPurchaseDone in the preferences; commit writes at once, so the next onStart
        // sees a premium user and shows nothing.
        AppConfig.editor.putBoolean("premiumPurchaseDone", true).commit();
        LoadedAd unseen = new LoadedAd();
        manager = managerWith(unseen);
        Robolectric.buildActivity(HomeActivity.class).setup();
        manager.onStart();
        assertTrue(unseen.shownOn.isEmpty());
    }
}
