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

import com.bumptech.glide.f_2;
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
 * once, and copies remote flags into static f_2 fields.
 */
public class LaunchSplashScreenActivity extends BaseEditorActivity {
    public static final int DEFAULT_VALUE;
    public EventDispatcher appInstance;
    public RemoteConfig remoteConfig;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ImageView splashLogo;
    public AppCompatButton startButton;
    public InterstitialAdManager consentForm;
    public PhotoEditorHelper prefsHolder;

    @Override
    public final void attachBaseContext(Context newBase) {
        attachContext(f_2.j(newBase));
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

        f_2.j(this);

        // Disabled from the start; its click listener is attached now but cannot fire until the
        // button is enabled.
        startButton.setEnabled(false);
        startButton.setOnClickListener(new LaunchSplashClickListener(this));


        remoteConfig = ((RemoteConfigComponent) ServiceRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
        long defaultFetchInterval = FetchHandler.defaultMinimumFetchInterval;
        ConfigSettings settings = new ConfigSettings();
        settings.fetchTimeoutInSeconds = 60L;
        settings.minimumFetchIntervalInSeconds = 3L;
        ConfigCallable settingsCall = new ConfigCallable(3, remoteConfig, settings);
        // Tasks.call only schedules writing the 60 s timeout and 3 s minimum interval; nothing
        // waits for it, so the interval read below is whatever metadata holds at that moment.
        Tasks.call(remoteConfig.executor, settingsCall);

        Log.d("RemoteConfigTesting", "fetchWelcome() ");
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // Falls back to FetchHandler.defaultMinimumFetchInterval when no interval has been stored
        // yet.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // A copy, so the fetch-type header does not end up in fetchHandler.customHeaders for later
        // fetches.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedConfigsTask = fetchHandler.activatedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        Task fetchTask = cachedConfigsTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(ImmediateExecutor.INSTANCE, new ResultContinuation(20));
        ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
        // Chain order: read activated cache, fetch, then activate. The completion and failure
        // listeners are bound to this activity, so they are dropped once it stops.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(this, new EventDispatcher(this,1)).addOnFailureListener(this, new TaskDispatcher(this,29));

        Context applicationContext = this.getApplicationContext();

        // Created once per process on the application context, so the shared instance does not
        // hold this activity.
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
        consentInformation.requestConsentInfoUpdate(
                this, params, infoUpdatedListener,
                new androidx.core.view.a_2(onConsentGatheringCompleteListener,7));

        // Consent granted in an earlier session lets ads start now, without waiting for the update
        // above; the adsInitialized guard keeps a later consent callback from starting them twice.
        if (((zzj) appInstance.target).canRequestAds()) {
            initializeMobileAdsSdk2();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a request; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }


    /**
     * getAndSet(true) ensures the SDK start and the 5000 ms delayed runnable happen once,
     * whichever caller arrives first.
     */
    public final void initializeMobileAdsSdk2() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        Log.i("iaminad", "initializeMobileAdsSdk() called ");

        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.a_2(this,6), 5000);

        MobileAds.initialize(this, new AdsInitializationListener(this));

    }






    /**
     * Copies remote booleans into static f_2 fields that other screens read to decide whether
     * interstitials and banners show; it must run after activation for fetched values to apply.
     */
    public final void applyRemoteConfig() {
        f_2.c = remoteConfig.getBoolean("isInterEditorDiscard");
        f_2.d = remoteConfig.getBoolean("isInterEditorSave");
        f_2.e_3 = remoteConfig.getBoolean("isInterCollageSave");
        f_2.f = remoteConfig.getBoolean("isInterCollageBack");
        f_2.g = remoteConfig.getBoolean("isInterCutOutSave");
        f_2.h = remoteConfig.getBoolean("isInterCutOutBack");
        f_2.i = remoteConfig.getBoolean("isInterToolSplahSave");
        f_2.j = remoteConfig.getBoolean("isInterEraseBgSave");
        f_2.k = remoteConfig.getBoolean("isInterToolSplahBack");
        f_2.l = remoteConfig.getBoolean("isInterFrameSave");
        f_2.m = remoteConfig.getBoolean("isInterFrameBack");
        f_2.K = remoteConfig.getBoolean("isInterBackPortrait");
        f_2.J = remoteConfig.getBoolean("isInterSavePortrait");
        f_2.I = remoteConfig.getBoolean("isInterBackLabPix");
        f_2.H = remoteConfig.getBoolean("isInterSaveLabPix");
        f_2.G = remoteConfig.getBoolean("isInterBackOverlay");
        f_2.F = remoteConfig.getBoolean("isInterSaveOverlay");
        f_2.E = remoteConfig.getBoolean("isInterBackNeon");
        f_2.D = remoteConfig.getBoolean("isInterSaveNeon");
        f_2.C_3 = remoteConfig.getBoolean("isInterBackMotion");
        f_2.B = remoteConfig.getBoolean("isInterSaveMotion");
        f_2.A = remoteConfig.getBoolean("isInterBackMirror");
        f_2.z = remoteConfig.getBoolean("isInterSaveMirror");
        f_2.y = remoteConfig.getBoolean("isInterBackFilter");
        f_2.x = remoteConfig.getBoolean("isInterSaveFilter");
        f_2.w = remoteConfig.getBoolean("isInterBackExposure");
        f_2.v = remoteConfig.getBoolean("isInterSaveExposure");
        f_2.u = remoteConfig.getBoolean("isInterBackDrip");
        f_2.t = remoteConfig.getBoolean("isInterSaveDrip");
        f_2.s = remoteConfig.getBoolean("isInterBackShadow");
        f_2.r = remoteConfig.getBoolean("isInterSaveShadow");
        f_2.O = remoteConfig.getBoolean("isInterBackRemoveBg");
        f_2.N = remoteConfig.getBoolean("isInterSaveRemoveBg");
        f_2.o = remoteConfig.getBoolean("isInterGlitchBack");
        f_2.n = remoteConfig.getBoolean("isInterGlitchSave");
        f_2.q = remoteConfig.getBoolean("isInterBackAdjust");
        f_2.p = remoteConfig.getBoolean("isInterSaveAdjust");
        f_2.a = remoteConfig.getBoolean("isInterSplash");
        f_2.b = remoteConfig.getBoolean("isInterHomeFolder");
        f_2.Q = remoteConfig.getBoolean("isInterBackSketch");
        f_2.P = remoteConfig.getBoolean("isInterSaveSketch");
        f_2.O = remoteConfig.getBoolean("isInterBackRemoveBg");
        f_2.N = remoteConfig.getBoolean("isInterSaveRemoveBg");
        f_2.M = remoteConfig.getBoolean("isInterBackProfile");
        f_2.L = remoteConfig.getBoolean("isInterSaveProfile");


        // Read InterServerCounter from the active configs, falling back to the defaults
        int interServerCounter;
        PhotoEditorHelper photoEditorHelper = prefsHolder;
        ConfigGetHandler fileReader = remoteConfig.getHandler;
        ConfigCache cacheFile = fileReader.activatedCache;
        ConfigContainer cache = ConfigGetHandler.getConfigs(cacheFile);
        Long defaultsCounter = null;
        Long serverCounter;
        // A missing cache and a missing or non-numeric key both leave serverCounter null.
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
            // Listeners are notified only when the value comes from the activated configs, not
            // from defaults.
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
                // With neither source holding a value, the counter falls back to 0 after logging.
                ConfigGetHandler.logMissingValue("InterServerCounter", "Long");
                readValue = 0L;
            }
        }
        // Narrowed to int, so a remote value beyond int range wraps.
        interServerCounter = (int) readValue;
        ((SharedPreferences.Editor)  photoEditorHelper.holder).putInt("InterServerCounter", interServerCounter);
        ((SharedPreferences.Editor)  photoEditorHelper.holder).commit();


        f_2.R = remoteConfig.getBoolean("isBannerFrame");
        f_2.S = remoteConfig.getBoolean("isBannerSketch");
        f_2.T = remoteConfig.getBoolean("isBannerRemoveBg");
        f_2.U = remoteConfig.getBoolean("isBannerProfile");
        f_2.V = remoteConfig.getBoolean("isBannerPortrait");
        f_2.W = remoteConfig.getBoolean("isBannerLabPix");
        f_2.X_3 = remoteConfig.getBoolean("isBannerSaveWork");
        f_2.Y = remoteConfig.getBoolean("isBannerGlitch");
        f_2.Z = remoteConfig.getBoolean("isBannerCutOut");
        f_2.a0 = remoteConfig.getBoolean("isBannerCollage");
        f_2.b0 = remoteConfig.getBoolean("isBannerDrip");
        f_2.c0 = remoteConfig.getBoolean("isBannerFilter");
        f_2.d0 = remoteConfig.getBoolean("isBannerMotion");
        f_2.e0 = remoteConfig.getBoolean("isBannerNeon");


        // commit() above has already run synchronously, so this logs the new value; 2 appears only
        // if the key was never written.
        Log.d("AppOpenManager", "loadAppOpen(inapp_christmas_event_enabled  =  " +  ((SharedPreferences)  prefsHolder.target).getInt("InterServerCounter",2));

    }


    static {
        DEFAULT_VALUE = 0;

    }
}
