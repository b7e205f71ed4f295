/*
 * Checks the rules under the splash screen's remote config chain on an instance built by
 * RemoteConfigComponent for each test. The tests cover FetchHandler deciding whether to fetch from
 * the last successful fetch time and a minimum interval, activate copying fetched values into the
 * activated store only when they are newer, and getBoolean preferring activated values over
 * defaults. Each Task is awaited by polling, because the tests run on the main thread.
 */
package remoteconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;

import configstore.ConfigContainer;
import configstore.FetchHandler;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fetch and activation rules under the splash's chain (LaunchSplashRemoteConfigTest runs it whole). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private RemoteConfig remoteConfig;

    @Before
    public void setUp() {
        remoteConfig = new RemoteConfigComponent(RuntimeEnvironment.getApplication()).getDefault();
    }

    /**
     * Polls every 5 ms for up to 10 seconds. A failed task has its exception rethrown as it is; a
     * successful task returns its result, which may be null.
     */
    private static <T> T await(Task<T> task) throws Exception {
        // Tasks.await refuses the main thread, which Robolectric tests run on.
        long end = System.currentTimeMillis() + 10000;
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue("task did not complete", task.isComplete());
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** As the splash does: the activated configs are read first, then the fetch decides. */
    private ConfigContainer fetch(long minimumFetchIntervalInSeconds) throws Exception {
        // The activated configs are read first, then passed into fetchIfCacheExpired together with
        // the interval and an empty map. Judging by the asserts, a null result means no fetch took
        // place.
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        Task<ConfigContainer> cached = fetchHandler.activatedCache.get();
        await(cached);
        return await(fetchHandler.fetchIfCacheExpired(cached, minimumFetchIntervalInSeconds, new HashMap<>()));
    }

    private static ConfigContainer container(String key, String value, long fetchTime) throws Exception {
        // Builds a one-key container with the given fetch time in milliseconds.
        return new ConfigContainer(new JSONObject().put(key, value), fetchTime);
    }

    @Test
    public void fetchAsksTheServerAgainOnceTheIntervalHasPassed() throws Exception {
        // With nothing fetched yet, a fetch happens even with a one-hour interval.
        assertNotNull("nothing stored yet", fetch(3600L));
        assertTrue(await(remoteConfig.activate()));
        long firstFetch = remoteConfig.fetchHandler.metadata.getLastSuccessfulFetchTimeMillis();
        // Straight after a successful fetch, the same one-hour interval has not passed, so no
        // fetch is made.
        assertNull("inside the interval the stored values serve", fetch(3600L));
        // A 5 ms pause lets the next fetch time differ from the first in milliseconds, which the
        // strict > check below needs.
        Thread.sleep(5);

        // An interval of 0 makes the previous fetch count as expired at once.
        assertNotNull(fetch(0L));
        assertTrue(remoteConfig.fetchHandler.metadata.getLastSuccessfulFetchTimeMillis() > firstFetch);
    }

    @Test
    public void activationCopiesFetchedValuesOnlyWhenNewer() throws Exception {
        long now = System.currentTimeMillis();
        // The fetched store is filled directly, so activation is tested without a server.
        await(remoteConfig.fetchedCache.put(container("isBannerFrame", "true", now)));

        assertTrue(await(remoteConfig.activate()));
        assertTrue(remoteConfig.getBoolean("isBannerFrame"));
        assertNull("the fetched store is emptied", await(remoteConfig.fetchedCache.get()));
        // Activation empties the fetched store, so a second activate has nothing to copy and
        // returns false.
        assertFalse("nothing left to activate", await(remoteConfig.activate()));

        // An older fetch does not replace the activated values.
        await(remoteConfig.fetchedCache.put(container("isBannerFrame", "false", now - 1000)));
        // The fetch time is 1000 ms older than the activated values, so activation is refused and
        // "true" is still what getBoolean reads.
        assertFalse(await(remoteConfig.activate()));
        assertTrue(remoteConfig.getBoolean("isBannerFrame"));
    }

    @Test
    public void activatedValuesWinOverDefaultsUnlessUnreadable() throws Exception {
        long now = System.currentTimeMillis();
        await(remoteConfig.getHandler.defaultsCache.put(new ConfigContainer(
                new JSONObject().put("isInterFrameSave", "true").put("isInterFrameBack", "true"), 0L)));
        await(remoteConfig.activatedCache.put(new ConfigContainer(
                new JSONObject().put("isInterFrameSave", "off").put("isInterFrameBack", "maybe"), now)));

        // "off" counts as a boolean false, so the activated value wins over the default "true".
        assertFalse(remoteConfig.getBoolean("isInterFrameSave"));
        // "maybe" is not a boolean, so getBoolean falls back to the default "true".
        assertTrue("not a boolean, so the default stands", remoteConfig.getBoolean("isInterFrameBack"));
        // A key in neither source reads as false.
        assertFalse("in neither source", remoteConfig.getBoolean("isInterSplash"));
    }
}
