package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import callbacks.ResultContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.ConfigCallable;

import configstore.ConfigContainer;
import configstore.ConfigGetHandler;
import configstore.ConfigMetadata;
import configstore.FetchHandler;

import executors.ImmediateExecutor;

import fetch.FetchContinuation;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigSettings;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private RemoteConfig remoteConfig;

    @Before
    public void setUp() {
        remoteConfig = new RemoteConfigComponent(RuntimeEnvironment.getApplication()).getDefault();
    }

    /** The splash screen's chain: settings, read activated configs, fetch, activate. */
    @SuppressWarnings("unchecked")
    private Task<Boolean> runSplashChain(long minimumFetchIntervalInSeconds) throws Exception {
        ConfigSettings settings = new ConfigSettings();
        settings.fetchTimeoutInSeconds = 60L;
        settings.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        await(Tasks.call(remoteConfig.executor, new ConfigCallable(3, remoteConfig, settings)));
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        long interval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", FetchHandler.defaultMinimumFetchInterval);
        Task fetchTask = fetchHandler.activatedCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, interval, new HashMap<>(fetchHandler.customHeaders)));
        Task<Boolean> chain = fetchTask.onSuccessTask(ImmediateExecutor.INSTANCE, new ResultContinuation(20))
                .onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig));
        await(chain);
        return chain;
    }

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

    private static ConfigContainer container(String key, String value, long fetchTime) throws Exception {
        return new ConfigContainer(new JSONObject().put(key, value), fetchTime);
    }

    @Test
    public void splashChainRunsToTheEndAndKeepsTheDefaults() throws Exception {
        await(remoteConfig.getHandler.defaultsCache.put(container("isInterSplash", "true", 0L)));

        Task<Boolean> chain = runSplashChain(3L);

        assertTrue("the empty fetch is activated", chain.getResult());
        assertTrue(remoteConfig.getBoolean("isInterSplash"));
        assertFalse(remoteConfig.getBoolean("isBannerFrame"));
        SharedPreferences prefs = remoteConfig.fetchHandler.metadata.preferences;
        assertEquals(3L, prefs.getLong("minimum_fetch_interval_in_seconds", -1L));
        assertEquals(60L, prefs.getLong("fetch_timeout_in_seconds", -1L));
        assertEquals(ConfigMetadata.LAST_FETCH_STATUS_SUCCESS, remoteConfig.fetchHandler.metadata.getLastFetchStatus());
        assertEquals("no remote values", 0, ConfigGetHandler.getConfigs(remoteConfig.activatedCache).configsJson.length());
    }

    @Test
    public void secondFetchInsideTheIntervalUsesTheStoredConfigs() throws Exception {
        runSplashChain(3600L);
        long firstFetch = remoteConfig.fetchHandler.metadata.getLastSuccessfulFetchTimeMillis();
        assertTrue(firstFetch > 0L);
        Thread.sleep(5);

        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        assertNull(await(fetchHandler.fetchIfCacheExpired(fetchHandler.activatedCache.get(), 3600L, new HashMap<>())));
        assertEquals(firstFetch, fetchHandler.metadata.getLastSuccessfulFetchTimeMillis());
        assertFalse("nothing new to activate", await(remoteConfig.activate()));

        // Outside the interval the server is asked again.
        assertNotNull(await(fetchHandler.fetchIfCacheExpired(fetchHandler.activatedCache.get(), 0L, new HashMap<>())));
        assertTrue(fetchHandler.metadata.getLastSuccessfulFetchTimeMillis() > firstFetch);
    }

    @Test
    public void activationCopiesFetchedValuesOnlyWhenNewer() throws Exception {
        long now = System.currentTimeMillis();
        await(remoteConfig.fetchedCache.put(container("isBannerFrame", "true", now)));

        assertTrue(await(remoteConfig.activate()));
        assertTrue(remoteConfig.getBoolean("isBannerFrame"));
        assertNull("the fetched store is emptied", await(remoteConfig.fetchedCache.get()));

        // An older fetch does not replace the activated values.
        await(remoteConfig.fetchedCache.put(container("isBannerFrame", "false", now - 1000)));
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

        assertFalse(remoteConfig.getBoolean("isInterFrameSave"));
        assertTrue("not a boolean, so the default stands", remoteConfig.getBoolean("isInterFrameBack"));
    }
}
