/*
 * onCreate starts three asynchronous tracks: storing fetch settings, a fetch-then-activate chain,
 * and a consent information update. The fetch chain starts from the activated cache and passes
 * through FetchContinuation, ResultContinuation and ActivateContinuation. Its completion goes to
 * EventDispatcher and its failure to TaskDispatcher. The shared EventDispatcher.instance holds the
 * consent information, and initializeMobileAdsSdk2 can be reached from more than one path, which
 * the adsInitialized guard reduces to one run. applyRemoteConfig writes fetched flags into static
 * AppSettings fields and stores InterServerCounter in preferences through prefsHolder.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import callbacks.ResultContinuation;

import fetch.FetchContinuation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.InterstitialAdManager;
import app.bridge.TaskDispatcher;
import app.listeners.AdsInitializationListener;
import app.listeners.BaseEditorActivity;
import app.listeners.EventDispatcher;
import app.listeners.LaunchSplashClickListener;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.manager.t_2;
import com.caldano.pixzlab.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.ConfigCallable;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigGetHandler;
import configstore.ConfigMetadata;
import configstore.FetchHandler;

import consent.ConsentParams;

import executors.ImmediateExecutor;

import flags.AppConfig;
import flags.ServiceRegistry;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import settings.ConfigSettings;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * Splash screen that fetches and activates remote config, gathers ad consent, starts the ads SDK
 * once, and copies remote flags into static AppSettings fields.
 */
public class LaunchSplashScreenActivity extends BaseEditorActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Set from the process-wide EventDispatcher.instance; its target is treated as the consent
     * information object.
     */
    public EventDispatcher appInstance;
    public RemoteConfig remoteConfig;
    /**
     * Lets initializeMobileAdsSdk2 run its body at most once per activity instance, even when
     * called from different threads.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ImageView splashLogo;
    public AppCompatButton startButton;
    public InterstitialAdManager consentForm;
    /**
     * applyRemoteConfig writes through its holder as a SharedPreferences.Editor and reads back
     * through its target as SharedPreferences.
     */
    public PhotoEditorHelper prefsHolder;

    @Override
    public final void attachBaseContext(Context newBase) {
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_launch_splash_screen);
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
        }
        splashLogo = findViewById(R.id.splash_logo);
        startButton = findViewById(R.id.startButton);
        prefsHolder = new PhotoEditorHelper((Context) this);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_image2);
        splashLogo.startAnimation(anim);

        AppSettings.applyLocale(this);

        // The click listener is attached now but cannot fire while the button is disabled.
        startButton.setEnabled(false);
        startButton.setOnClickListener(new LaunchSplashClickListener(this));


        remoteConfig = ((RemoteConfigComponent) ServiceRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
        long defaultFetchInterval = FetchHandler.defaultMinimumFetchInterval;
        // Sets a 60 s fetch timeout and a 3 s minimum fetch interval, stored by a ConfigCallable
        // on the config executor; this call is not awaited.
        ConfigSettings settings = new ConfigSettings();
        settings.fetchTimeoutInSeconds = 60L;
        settings.minimumFetchIntervalInSeconds = 3L;
        ConfigCallable settingsCall = new ConfigCallable(3, remoteConfig, settings);
        Tasks.call(remoteConfig.executor, settingsCall);

        Log.d("RemoteConfigTesting", "fetchWelcome() ");
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // Uses the interval stored in fetch metadata, or the FetchHandler default when nothing is
        // stored.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // Copies the custom headers so adding the fetch-type header leaves the handler's own map
        // unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedConfigsTask = fetchHandler.activatedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        // The fetch continuation runs on the fetch executor after the activated cache is read, and
        // ResultContinuation runs on the calling thread once the fetch succeeds.
        Task fetchTask = cachedConfigsTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(ImmediateExecutor.INSTANCE, new ResultContinuation(20));
        ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
        // Activation runs only after a successful fetch. The completion and failure listeners are
        // registered with this activity, so they are removed once it stops.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(this, new EventDispatcher(this,1)).addOnFailureListener(this, new TaskDispatcher(this,29));

        Context applicationContext = this.getApplicationContext();

        // Created once with the application context, so the shared dispatcher does not keep this
        // activity alive.
        if (EventDispatcher.instance == null) {
            EventDispatcher.instance = new EventDispatcher(applicationContext);
        }

        appInstance = EventDispatcher.instance;

        androidx.core.view.a_2 onConsentGatheringCompleteListener = new androidx.core.view.a_2(this,5);

        EventDispatcher dispatcher = appInstance;

        t_2 builder = new t_2(5);
        builder.c = false;

        ConsentParams params = new ConsentParams(builder);

        zzj consentInformation = (zzj) dispatcher.target;
        androidx.privacysandbox.ads.adservices.java.internal.ConsentInfoUpdatedListener infoUpdatedListener = new androidx.privacysandbox.ads.adservices.java.internal.ConsentInfoUpdatedListener(1, this, onConsentGatheringCompleteListener);
        // The update request takes this activity and the built parameters; its success and error
        // callbacks both wrap onConsentGatheringCompleteListener.
        consentInformation.requestConsentInfoUpdate(
                this, params, infoUpdatedListener,
                new androidx.core.view.a_2(onConsentGatheringCompleteListener,7));

        // If canRequestAds already reports true, the SDK starts now without waiting for the
        // update; any later call is stopped by adsInitialized.
        if (((zzj) appInstance.target).canRequestAds()) {
            initializeMobileAdsSdk2();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the VM may ignore the request.
        Runtime.getRuntime().gc();
    }


    public final void initializeMobileAdsSdk2() {
        // getAndSet returns the old value, so only the first caller proceeds: the first call sees
        // false and sets true, and the second sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        Log.i("iaminad", "initializeMobileAdsSdk() called ");

        // A Runnable is posted on the main looper for 5000 ms later, independent of when SDK
        // initialization finishes.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.a_2(this,6), 5000);

        // Completion of SDK initialization is reported to AdsInitializationListener.
        MobileAds.initialize(this, new AdsInitializationListener(this));

    }






    /**
     * Copies remote booleans into static AppSettings fields that other screens read to decide whether
     * interstitials and banners show; it must run after activation for fetched values to apply.
     */
    public final void applyRemoteConfig() {
        // Keys must match the remote parameter names exactly; isInterToolSplahSave and
        // isInterToolSplahBack feed differently spelled AppSettings fields.
        AppSettings.isInterEditorDiscard = remoteConfig.getBoolean("isInterEditorDiscard");
        AppSettings.isInterEditorSave = remoteConfig.getBoolean("isInterEditorSave");
        AppSettings.isInterCollageSave = remoteConfig.getBoolean("isInterCollageSave");
        AppSettings.isInterCollageBack = remoteConfig.getBoolean("isInterCollageBack");
        AppSettings.isInterCutOutSave = remoteConfig.getBoolean("isInterCutOutSave");
        AppSettings.isInterCutOutBack = remoteConfig.getBoolean("isInterCutOutBack");
        AppSettings.isInterToolSplashSave = remoteConfig.getBoolean("isInterToolSplahSave");
        AppSettings.isInterEraseBgSave = remoteConfig.getBoolean("isInterEraseBgSave");
        AppSettings.isInterToolSplashBack = remoteConfig.getBoolean("isInterToolSplahBack");
        AppSettings.isInterFrameSave = remoteConfig.getBoolean("isInterFrameSave");
        AppSettings.isInterFrameBack = remoteConfig.getBoolean("isInterFrameBack");
        AppSettings.isInterBackPortrait = remoteConfig.getBoolean("isInterBackPortrait");
        AppSettings.isInterSavePortrait = remoteConfig.getBoolean("isInterSavePortrait");
        AppSettings.isInterBackLabPix = remoteConfig.getBoolean("isInterBackLabPix");
        AppSettings.isInterSaveLabPix = remoteConfig.getBoolean("isInterSaveLabPix");
        AppSettings.isInterBackOverlay = remoteConfig.getBoolean("isInterBackOverlay");
        AppSettings.isInterSaveOverlay = remoteConfig.getBoolean("isInterSaveOverlay");
        AppSettings.isInterBackNeon = remoteConfig.getBoolean("isInterBackNeon");
        AppSettings.isInterSaveNeon = remoteConfig.getBoolean("isInterSaveNeon");
        AppSettings.isInterBackMotion = remoteConfig.getBoolean("isInterBackMotion");
        AppSettings.isInterSaveMotion = remoteConfig.getBoolean("isInterSaveMotion");
        AppSettings.isInterBackMirror = remoteConfig.getBoolean("isInterBackMirror");
        AppSettings.isInterSaveMirror = remoteConfig.getBoolean("isInterSaveMirror");
        AppSettings.isInterBackFilter = remoteConfig.getBoolean("isInterBackFilter");
        AppSettings.isInterSaveFilter = remoteConfig.getBoolean("isInterSaveFilter");
        AppSettings.isInterBackExposure = remoteConfig.getBoolean("isInterBackExposure");
        AppSettings.isInterSaveExposure = remoteConfig.getBoolean("isInterSaveExposure");
        AppSettings.isInterBackDrip = remoteConfig.getBoolean("isInterBackDrip");
        AppSettings.isInterSaveDrip = remoteConfig.getBoolean("isInterSaveDrip");
        AppSettings.isInterBackShadow = remoteConfig.getBoolean("isInterBackShadow");
        AppSettings.isInterSaveShadow = remoteConfig.getBoolean("isInterSaveShadow");
        AppSettings.isInterBackRemoveBg = remoteConfig.getBoolean("isInterBackRemoveBg");
        AppSettings.isInterSaveRemoveBg = remoteConfig.getBoolean("isInterSaveRemoveBg");
        AppSettings.isInterGlitchBack = remoteConfig.getBoolean("isInterGlitchBack");
        AppSettings.isInterGlitchSave = remoteConfig.getBoolean("isInterGlitchSave");
        AppSettings.isInterBackAdjust = remoteConfig.getBoolean("isInterBackAdjust");
        AppSettings.isInterSaveAdjust = remoteConfig.getBoolean("isInterSaveAdjust");
        AppSettings.isInterSplash = remoteConfig.getBoolean("isInterSplash");
        AppSettings.isInterHomeFolder = remoteConfig.getBoolean("isInterHomeFolder");
        AppSettings.isInterBackSketch = remoteConfig.getBoolean("isInterBackSketch");
        AppSettings.isInterSaveSketch = remoteConfig.getBoolean("isInterSaveSketch");
        AppSettings.isInterBackRemoveBg = remoteConfig.getBoolean("isInterBackRemoveBg");
        AppSettings.isInterSaveRemoveBg = remoteConfig.getBoolean("isInterSaveRemoveBg");
        AppSettings.isInterBackProfile = remoteConfig.getBoolean("isInterBackProfile");
        AppSettings.isInterSaveProfile = remoteConfig.getBoolean("isInterSaveProfile");


        // Read InterServerCounter from the active configs, falling back to the defaults
        int interServerCounter;
        PhotoEditorHelper photoEditorHelper = prefsHolder;
        ConfigGetHandler fileReader = remoteConfig.getHandler;
        ConfigCache cacheFile = fileReader.activatedCache;
        ConfigContainer cache = ConfigGetHandler.getConfigs(cacheFile);
        Long defaultsCounter = null;
        Long serverCounter;
        // A null container, a missing key or a non-numeric value all leave serverCounter null,
        // which moves the read to the defaults.
        if (cache != null) {
            try {
                serverCounter = cache.configsJson.getLong("InterServerCounter");
            } catch (JSONException ignored) {
                serverCounter = null;
            }
        } else {
            serverCounter = null;
        }
        long readValue;
        if (serverCounter != null) {
            // Only a value from the activated configs notifies listeners of the key read; the
            // defaults path does not.
            fileReader.callListeners(ConfigGetHandler.getConfigs(cacheFile), "InterServerCounter");
            readValue = serverCounter;
        } else {
            ConfigContainer defaults = ConfigGetHandler.getConfigs(fileReader.defaultsCache);
            if (defaults != null) {
                try {
                    defaultsCounter = defaults.configsJson.getLong("InterServerCounter");
                } catch (JSONException ignored) {
                }
            }
            if (defaultsCounter != null) {
                readValue = defaultsCounter;
            } else {
                // When neither source has the key, a missing-value log is written and the counter
                // falls back to 0.
                ConfigGetHandler.logMissingValue("InterServerCounter", "Long");
                readValue = 0L;
            }
        }
        // The narrowing cast keeps the low 32 bits, so 3 stays 3 but 4294967298 becomes 2. The
        // result is then stored with a synchronous commit.
        interServerCounter = (int) readValue;
        ((SharedPreferences.Editor)  photoEditorHelper.holder).putInt("InterServerCounter", interServerCounter);
        ((SharedPreferences.Editor)  photoEditorHelper.holder).commit();


        // Banner flags are read by other screens; LabPixzWorkActivity, for example, loads its
        // banner only when isBannerSaveWork is true.
        AppSettings.isBannerFrame = remoteConfig.getBoolean("isBannerFrame");
        AppSettings.isBannerSketch = remoteConfig.getBoolean("isBannerSketch");
        AppSettings.isBannerRemoveBg = remoteConfig.getBoolean("isBannerRemoveBg");
        AppSettings.isBannerProfile = remoteConfig.getBoolean("isBannerProfile");
        AppSettings.isBannerPortrait = remoteConfig.getBoolean("isBannerPortrait");
        AppSettings.isBannerLabPix = remoteConfig.getBoolean("isBannerLabPix");
        AppSettings.isBannerSaveWork = remoteConfig.getBoolean("isBannerSaveWork");
        AppSettings.isBannerGlitch = remoteConfig.getBoolean("isBannerGlitch");
        AppSettings.isBannerCutOut = remoteConfig.getBoolean("isBannerCutOut");
        AppSettings.isBannerCollage = remoteConfig.getBoolean("isBannerCollage");
        AppSettings.isBannerDrip = remoteConfig.getBoolean("isBannerDrip");
        AppSettings.isBannerFilter = remoteConfig.getBoolean("isBannerFilter");
        AppSettings.isBannerMotion = remoteConfig.getBoolean("isBannerMotion");
        AppSettings.isBannerNeon = remoteConfig.getBoolean("isBannerNeon");


        // Reads the stored counter back from prefsHolder.target, with 2 as the fallback when
        // absent; the value is used only in the log line.
        Log.d("AppOpenManager", "loadAppOpen(inapp_christmas_event_enabled  =  " +  ((SharedPreferences)  prefsHolder.target).getInt("InterServerCounter",2));

    }


    static {
        DEFAULT_VALUE = 0;

    }
}
