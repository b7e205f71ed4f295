/*
 * Checks the purchase state that Home reads when it resumes: with no owned product the stored
 * premium flag stays false and the Pro button shows, and with the product from
 * R.string.productidlab owned through TestPurchases the flag is stored as true and the button is
 * hidden. Both tests build and resume Home, idle the main looper, then read the flag from shared
 * preferences.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.TestPurchases;
import com.caldano.pixzlab.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The purchase check that runs each time the home screen resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityPurchaseCheckTest {

    @After
    public void forgetPurchases() {
        // Owned purchases live in TestPurchases between tests, so they are cleared after each one.
        TestPurchases.clear();
    }

    private static HomeActivity resumeHome() {
        // setup runs create, start and resume; idling then runs whatever the resume posted, so the
        // purchase check has finished before the caller looks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static boolean premiumPurchaseDone() {
        // A missing key reads as false, so "not purchased" is also what a fresh install reports.
        return RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
                .getBoolean("premiumPurchaseDone", false);
    }

    @Test
    public void withoutAPurchasePremiumStaysOff() {
        HomeActivity home = resumeHome();
        assertFalse(premiumPurchaseDone());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_buy_pro).getVisibility());
        assertTrue(home.findViewById(R.id.premium).isShown());
    }

    @Test
    public void aPurchaseSetByTestCodeTurnsPremiumOn() throws Exception {
        // Owned before Home starts, so the check on the first resume already sees it; the token is
        // an arbitrary string.
        TestPurchases.own(RuntimeEnvironment.getApplication().getString(R.string.productidlab), "token-home");
        HomeActivity home = resumeHome();
        assertTrue(premiumPurchaseDone());
        // INVISIBLE, not GONE: the button keeps its space in the layout while hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_buy_pro).getVisibility());
        assertFalse(home.findViewById(R.id.premium).isShown()); // the Pro button goes with its container
    }
}
