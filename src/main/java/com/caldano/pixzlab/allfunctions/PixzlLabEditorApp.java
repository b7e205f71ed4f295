/*
 * Sets up process-wide services when the application starts. onCreate installs multidex, registers
 * this object for activity lifecycle callbacks, and loads the banner ad ids from string resources.
 * It then builds an image loader configuration, giving every unset part a default, and hands it to
 * the shared ImageLoader once, under that loader's lock. After that it starts the service
 * registry, A1_2, mobile ads, the shared preferences held in AppConfig, the locale and an
 * AppOpenManager. The lifecycle callbacks only log, or do nothing.
 */
package com.caldano.pixzlab.allfunctions;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import imageloader.LoaderConfig;
import imageloader.LoaderConfigBuilder;

import naming.FileNameGenerator;

import pipeline.PipelineComponent;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.multidex.MultiDex;

import app.dispatch.TaggedDispatcher;
import app.startup.ActivityPreloader;

import com.bumptech.glide.LoadingHelpers;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.AllViews.AppOpenManager;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.A1_2;
import com.onesignal.z1_2;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import decoding.BitmapDecoder;

import diskcache.DiskCache;

import display.ExecutionLimiter;

import loaderengine.LoaderEngine;

import flags.AppConfig;
import flags.ServiceRegistry;

import java.io.File;

import appbase.BaseApplication;

public class PixzlLabEditorApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    public final String TAG = "PixzlLabEditorApp";

    /**
     * Both ids keep these literals until onCreate replaces them with the banner id strings from
     * resources.
     */
    public static String adUnitIdPrimary = "YOUR_AD_UNIT_ID_PRIMARY";
    public static String adUnitIdSecondary = "YOUR_AD_UNIT_ID_SECONDARY";

    /**
     * Null until onCreate runs; it is assigned several times there, each time before code that may
     * read it, such as ServiceRegistry.initialize.
     */
    public static PixzlLabEditorApp instance = null;


    /**
     * MultiDex is installed only after super.attachBaseContext, because installing needs the base
     * context. Both the androidx and the support-library installers are called.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/caldano/pixzlab/allfunctions/PixzlLabEditorApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        MultiDex.install(this);
        // From here on, the onActivity* methods below run for every activity in this process.
        registerActivityLifecycleCallbacks(this);
        instance = this;
        getApplicationContext();
        instance = this;

        // Turns off the file:// URI exposure check through reflection
        try {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception exception) {
            // Any failure of the reflective lookup or call is only printed, so startup carries on
            // with the check left as it was.
            exception.printStackTrace();
        }
        instance = this;

        getResources().getString(2131951912);
        adUnitIdPrimary = getResources().getString(R.string.facebook_banner_ids_main);
        adUnitIdSecondary = getResources().getString(R.string.facebook_banner_ids_live);
        getResources().getString(2131952079);
        getSharedPreferences("whatsapp_pref", MODE_PRIVATE);

        // Every optional builder field is set to null or false, so each null test below takes its
        // default branch and both custom-executor flags stay false.
        LoaderConfigBuilder builder = new LoaderConfigBuilder();
        builder.taskExecutor = null;
        builder.cachedTaskExecutor = null;
        builder.customExecutor = false;
        builder.customExecutorForCachedImages = false;
        builder.memoryCache = null;
        builder.diskCache = null;
        builder.fileNameGenerator = null;
        builder.downloader = null;
        builder.displayOptions = null;
        Context appContext = getApplicationContext();
        builder.context = appContext;
        if (builder.taskExecutor == null) {
            // Each executor is its own instance, even though both are built with the same
            // arguments.
            builder.taskExecutor = LoadingHelpers.newLoaderExecutor(3, 3, 1);
        } else {
            builder.customExecutor = true;
        }
        if (builder.cachedTaskExecutor == null) {
            builder.cachedTaskExecutor = LoadingHelpers.newLoaderExecutor(3, 3, 1);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        if (builder.diskCache == null) {
            if (builder.fileNameGenerator == null) {
                builder.fileNameGenerator = new FileNameGenerator(8);
            }
            FileNameGenerator nameGenerator = builder.fileNameGenerator;
            File cacheRoot = LoadingHelpers.cacheDirectory(appContext, false);
            File imagesDir = new File(cacheRoot, "uil-images");
            // Falls back to the cache root when the images folder can't be created
            File imageCacheDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : cacheRoot;
            File altCacheRoot = LoadingHelpers.cacheDirectory(appContext, true);
            // Two cache directories are passed: one from cacheDirectory with true and the image
            // folder under the other root.
            builder.diskCache = new DiskCache(altCacheRoot, imageCacheDir, nameGenerator);
        }
        if (builder.memoryCache == null) {
            // "activity" is the value of Context.ACTIVITY_SERVICE.
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache takes an eighth of the heap in bytes
            int memoryCacheSize = ((appContext.getApplicationInfo().flags & 0x100000) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            builder.memoryCache = new PipelineComponent(memoryCacheSize);
        }
        if (builder.downloader == null) {
            builder.downloader = new PipelineComponent(appContext);
        }
        // decoder was not cleared above, so this default is applied only if the builder starts out
        // with a null decoder.
        if (builder.decoder == null) {
            builder.decoder = new BitmapDecoder(false);
        }
        // By default images are cached neither in memory nor on disk, and no placeholder resources
        // or drawables are set.
        if (builder.displayOptions == null) {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            ExecutionLimiter displayer = new ExecutionLimiter(9);
            DisplayOptions displayOptions = new DisplayOptions();
            displayOptions.loadingImageRes = 0;
            displayOptions.emptyUriImageRes = 0;
            displayOptions.failImageRes = 0;
            displayOptions.loadingDrawable = null;
            displayOptions.emptyUriDrawable = null;
            displayOptions.failDrawable = null;
            displayOptions.resetViewBeforeLoading = false;
            displayOptions.cacheInMemory = false;
            displayOptions.cacheOnDisk = false;
            displayOptions.scaleType = 3;
            displayOptions.decodingOptions = decodeOptions;
            displayOptions.delayBeforeLoading = 0;
            displayOptions.considerExifParams = false;
            displayOptions.extraForDownloader = null;
            displayOptions.displayer = displayer;
            displayOptions.handler = null;
            displayOptions.syncLoading = false;
            builder.displayOptions = displayOptions;
        }
        LoaderConfig config = new LoaderConfig(builder);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Locking the singleton means that, of two concurrent initialisations, only one can see a
        // null config. A later call keeps the first configuration and only logs a warning at level
        // 5.
        synchronized (imageLoader) {
            if (imageLoader.config == null) {
                com.bumptech.glide.ScreenHelpers.logDebug("Initialize ImageLoader with configuration");
                imageLoader.engine = new LoaderEngine(config);
                imageLoader.config = config;
            } else {
                com.bumptech.glide.ScreenHelpers.log(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        // instance has already been assigned, so the registry receives this application.
        ServiceRegistry.initialize(instance);

        A1_2.g = z1_2.VERBOSE;
        A1_2.f_3 = z1_2.NONE;
        A1_2.z(this);
        A1_2.O(getResources().getString(R.string.google_id_main));
        A1_2.m = new TaggedDispatcher(this, 16);
        // A1_2.h is called only when A1_2.n is already true at this point.
        if (A1_2.n)
            A1_2.h();

        // The ActivityPreloader is passed as the listener that is called when mobile ads
        // initialisation completes.
        MobileAds.initialize(this, new ActivityPreloader(0));

        // This is the same "whatsapp_pref" file opened earlier. AppConfig keeps one shared editor,
        // and its changes take effect only after commit or apply.
        AppConfig.preferences = getApplicationContext().getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
        AppConfig.editor = AppConfig.preferences.edit();

        com.bumptech.glide.AppSettings.applyLocale(getApplicationContext());

        // The manager gets the application, and no reference to it is kept here.
        new AppOpenManager(this);

    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        // Logs at error level each time any activity is created.
        Log.e(TAG, "onActivityCreated: OnactivityCreat000000000000");

    }


    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Reads ShareActivity.adShown on every activity start, only to log it.
        Log.e(TAG, "onActivityStarted: Premium Purchase-----" + ShareActivity.adShown);
        Log.e(TAG, "onActivityStarted: IsFisrtTime------");
    }


    /**
     * The remaining callbacks are empty but the ActivityLifecycleCallbacks interface requires
     * them.
     */
    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {


    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }


    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

}
