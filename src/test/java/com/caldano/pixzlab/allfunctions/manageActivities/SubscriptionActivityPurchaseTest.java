/*
 * Opens the subscription screen, waits for its product details, and taps purchase. The outcome is
 * read from AppConfig.isPremium and from the premiumPurchaseDone flag in the app's shared
 * preferences. TestPurchases keeps recorded items between tests, so the @After hook clears it and
 * resets the static premium flag; otherwise one test's purchase would carry into the next.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.vending.billing.TestPurchases;
import com.caldano.pixzlab.R;

import flags.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying on the subscription screen: the store stand-in takes no payment, so only a purchase that
 * test code records turns premium on.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityPurchaseTest {

    @After
    public void reset() {
        TestPurchases.clear();
        AppConfig.isPremium = false;
    }

    private static void buyListedProduct() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Details must be loaded before the tap, or the click would exercise nothing.
        assertNotNull(screen.skuDetails);
        screen.findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean premiumPurchaseDone() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
                .getBoolean("premiumPurchaseDone", false);
    }

    @Test
    public void aFlowThatEndsWithoutPaymentLeavesPremiumOff() {
        buyListedProduct();
        assertFalse(AppConfig.isPremium);
        assertFalse(premiumPurchaseDone());
    }

    @Test
    public void anItemOwnedThroughTestCodeTurnsPremiumOn() throws Exception {
        // Recording the app's purchase product as owned before the flow makes the purchase
        // complete.
        TestPurchases.own(RuntimeEnvironment.getApplication().getString(R.string.appPurchase), "token-sub");
        buyListedProduct();
        assertTrue(AppConfig.isPremium);
        assertTrue(premiumPurchaseDone());
    }
}
