/*
 * Launches the policy screen directly and checks its WebView: the last loaded address through
 * Robolectric's WebView shadow, and the JavaScript flag through WebSettings.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app policy page; nothing in the app starts it, so the test starts it by its intent. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void showsThePolicyPageWithScriptsOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class);
        PolicyActivity screen = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.policy);
        // The shadow records the address given to the WebView without fetching it, so the test
        // needs no network.
        assertEquals("https://docs.example/policy", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
