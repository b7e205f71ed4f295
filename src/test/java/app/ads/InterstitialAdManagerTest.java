/*
 * Checks that when no interstitial has loaded, showInterstitialThenStart still starts the given
 * intent with its extras intact and finishes the current activity.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void interstitialWithNoFillStillStartsTheNextScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        // Idling lets the ad request answer with no fill, after which the test expects the static
        // ad to be null and the requesting flag to be cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdManager.interstitialAd);
        assertFalse(InterstitialAdManager.requesting);

        Intent next = new Intent(activity, Activity.class).putExtra("openFrom", "test");
        // With no loaded ad, the test expects the intent to be started at once instead of after an
        // ad closes.
        manager.showInterstitialThenStart(next, true, true);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("test", started.getStringExtra("openFrom"));
        assertTrue(activity.isFinishing());
    }
}
