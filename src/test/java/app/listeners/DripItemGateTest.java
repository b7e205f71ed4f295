/*
 * Builds the drip screen without creating it, gives it a one-item background list parsed with Gson
 * from a JSON string, and calls onChoice(0) on the gate to reach each branch. Pro items open the
 * subscription screen unless a stored purchase flag is set, ad items hand a rewarded ad a listener
 * that holds the screen's ad manager, and free items start a gallery pick. setUp clears the static
 * premium flag first and tearDown clears the static rewarded ad afterwards, since both would
 * otherwise carry into other tests.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ads.RewardedAdManager;

import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import flags.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The item gate of the drip screen's background list, read from the asset JSON as the screen does:
 * a pro item sends an unpaid user to the subscription screen, an ad item shows the rewarded ad,
 * a free item is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class DripItemGateTest {

    /** Item 0 of the list is the gallery pick, the only item whose use shows without a loaded view. */
    private static String backgrounds(boolean isPro, boolean isAds) {
        // isPro and isAds are concatenated as the literals true or false, so the JSON stays valid
        // for both values, and its single entry becomes index 0 of the list.
        return "{\"data\":[{\"cat_name\":\"bg\",\"product_details\":["
                + "{\"Preview\":\"/gallery.png\",\"isPro\":" + isPro + ",\"isAds\":" + isAds + "}]}]}";
    }

    /** A loaded rewarded ad that records how it was shown (the stand-in never fills one). */
    static final class LoadedAd extends RewardedAd {
        /**
         * Holds the listener passed to show so a test can check which reward handler was set up.
         */
        OnUserEarnedRewardListener shownWith;
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Kept so a test can check that a full-screen callback was installed before the ad was
            // shown.
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            // Only records the listener; no ad UI appears and no reward is granted.
            shownWith = listener;
        }
    }

    private LabPixzDripActivity activity;
    private DripActivityCallbacks2 gate;

    @Before
    public void setUp() {
        // isPremium is static, so it is set to false before each test to make the pro branch
        // reachable.
        AppConfig.isPremium = false;
        activity = Robolectric.buildActivity(LabPixzDripActivity.class).get();
        gate = new DripActivityCallbacks2(activity);
    }

    private void listItem(boolean isPro, boolean isAds) {
        activity.backgroundModel = new Gson().fromJson(backgrounds(isPro, isAds), RingModel.class);
    }

    private void assertApplied() {
        // An item that is let through is expected to start a gallery pick for a result, not a
        // plain startActivity, with request code 20.
        ShadowActivity.IntentForResult picked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picked.intent.getAction());
        assertEquals(20, picked.requestCode);
    }

    @After
    public void tearDown() {
        // The rewarded ad is a static field, so it is cleared here to keep the recorded ad out of
        // other tests.
        SubscriptionActivity.rewardedAd = null;
    }

    @Test
    public void proItemOpensTheSubscriptionScreenForAnUnpaidUser() {
        listItem(true, false);
        gate.onChoice(0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void storedPurchaseLetsAProItemThrough() {
        listItem(true, false);
        // Stores a purchase flag in the activity's preferences while isPremium stays false,
        // showing that the stored flag alone lets the pro item through.
        activity.getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("product", true).commit();

        gate.onChoice(0);

        assertApplied();
    }

    @Test
    public void adItemShowsTheRewardedAd() {
        LoadedAd ad = new LoadedAd();
        SubscriptionActivity.rewardedAd = ad;
        // The test expects the reward listener to carry this exact manager, which assertSame
        // checks below.
        activity.adManager = new RewardedAdManager(activity);
        listItem(false, true);

        gate.onChoice(0);

        assertTrue(ad.shownWith instanceof MessengerHolder);
        assertSame(activity.adManager, ((MessengerHolder) ad.shownWith).target);
        assertNotNull(ad.callback);
        // Taking the ad branch starts no activity, neither the subscription screen nor the gallery
        // pick.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void freeItemIsApplied() {
        listItem(false, false);

        gate.onChoice(0);

        assertApplied();
    }
}
