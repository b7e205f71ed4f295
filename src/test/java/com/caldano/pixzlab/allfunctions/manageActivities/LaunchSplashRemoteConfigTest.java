/*
 * Runs the splash screen against the remote-config component taken from ServiceRegistry and waits
 * for its asynchronous chain to settle. One test starts with no stored fetch. It checks that the
 * AppSettings flags end false, that a minimum interval of 3 s is recorded and that the
 * InterServerCounter pref is 0. The other test seeds activated values and a recent successful
 * fetch, and checks that the splash copies them without fetching again. waitUntil and await pump
 * the main looper so that Task callbacks posted there can run.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.AppSettings;
import com.google.android.gms.tasks.Task;

import configstore.ConfigContainer;
import configstore.ConfigMetadata;

import flags.ServiceRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import settings.ConfigSettings;

/** The splash's remote-config chain, run to its end: flags land in AppSettings and the counter in prefs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashRemoteConfigTest {
    /**
     * Set in setUp before each test. The test seeds and reads its fetch metadata and activated
     * cache directly.
     */
    private RemoteConfig remoteConfig;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        remoteConfig = ((RemoteConfigComponent) ServiceRegistry.initialize(app).get(RemoteConfigComponent.class)).getDefault();
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 s without failing, so the assertions after each wait report what was
        // not reached.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main looper. The 5 ms sleep then lets
            // background threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static <T> T await(Task<T> task) throws InterruptedException {
        waitUntil(task::isComplete);
        // Task.getResult throws if the task failed or is still incomplete once the 10 s wait ends.
        return task.getResult();
    }

    @Test
    public void firstStartFetchesNothingSoTheFlagsKeepTheirDefaults() throws Exception {
        // Both flags start true, so the wait can only end once the splash has written false into
        // them.
        AppSettings.isInterSplash = true;
        AppSettings.isBannerFrame = true;

        LaunchSplashScreenActivity splash = Robolectric.buildActivity(LaunchSplashScreenActivity.class).setup().get();
        ConfigMetadata metadata = remoteConfig.fetchHandler.metadata;
        // The wait also requires the interval key in the metadata prefs, so the metadata
        // assertions below do not race the write.
        waitUntil(() -> !AppSettings.isInterSplash && !AppSettings.isBannerFrame && metadata.preferences.contains("minimum_fetch_interval_in_seconds"));

        assertFalse(AppSettings.isInterSplash);
        assertFalse(AppSettings.isBannerFrame);
        assertEquals(ConfigMetadata.LAST_FETCH_STATUS_SUCCESS, metadata.getLastFetchStatus());
        assertEquals(3L, metadata.preferences.getLong("minimum_fetch_interval_in_seconds", -1L));
        // Reading with a default of -1 makes 0 prove that the counter was written, not merely
        // absent.
        assertEquals(0, splash.getSharedPreferences("glade_photoeditor_sharedpref", 0).getInt("InterServerCounter", -1));
    }

    @Test
    public void startInsideTheIntervalCopiesTheStoredValues() throws Exception {
        // A fetch left these values activated, stamped a minute ahead so that the splash's own
        // 3 s interval can't run out however slowly it starts; the next start must not fetch again.
        long now = System.currentTimeMillis() + 60_000;
        ConfigSettings settings = new ConfigSettings();
        // An hour-long interval keeps the seeded fetch current.
        settings.minimumFetchIntervalInSeconds = 3600L;
        remoteConfig.setConfigSettings(settings);
        remoteConfig.fetchHandler.metadata.updateLastFetchAsSucceeded(now);
        // Values are stored as strings, so the splash must turn them into two true flags and the
        // int 7. await blocks until the cache write finishes, before the splash starts.
        await(remoteConfig.activatedCache.put(new ConfigContainer(
                new JSONObject().put("isInterSplash", "true").put("isBannerNeon", "true").put("InterServerCounter", "7"), now)));
        AppSettings.isInterSplash = false;
        AppSettings.isBannerNeon = false;

        LaunchSplashScreenActivity splash = Robolectric.buildActivity(LaunchSplashScreenActivity.class).setup().get();
        waitUntil(() -> splash.getSharedPreferences("glade_photoeditor_sharedpref", 0).contains("InterServerCounter"));

        assertTrue(AppSettings.isInterSplash);
        assertTrue(AppSettings.isBannerNeon);
        // isInterEditorDiscard is absent from the seeded values, so it must come out false.
        assertFalse(AppSettings.isInterEditorDiscard);
        assertEquals(7, splash.getSharedPreferences("glade_photoeditor_sharedpref", 0).getInt("InterServerCounter", -1));
        // A last successful fetch time still equal to the seeded stamp shows that no new fetch
        // succeeded during startup.
        assertEquals(now, remoteConfig.fetchHandler.metadata.getLastSuccessfulFetchTimeMillis());
    }
}
