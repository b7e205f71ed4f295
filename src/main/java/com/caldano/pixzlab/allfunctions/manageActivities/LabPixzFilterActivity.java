/*
 * Runs a filter-browsing editor screen. onCreate takes the image handed over through
 * ColorFilterUtils.bitmap into the static sourceBitmap and shows it in both image views. It also
 * builds 25 category tabs and a horizontal preview list from the filters.json asset, and prepares
 * a GPUImage renderer with an alpha-blend filter. A filter image returned as a content URI in
 * onActivityResult is decoded into bitmap, blended over sourceBitmap, and the result shown in
 * mainImage. reapplyFilter repeats that render from the current bitmap, and loadImage separately
 * loads a URL into compareImage through the image loader. The intensity bar is hidden in onCreate
 * and shown only by onActivityResult.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import app.dispatch.TaggedDispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.bridge.TaskDispatcher;
import app.image.SeekBarListener;
import app.image.TaggedItem;
import app.listeners.BaseEditorActivity;
import app.listeners.FilterApplyClickListener;
import app.listeners.FilterBackClickListener;
import app.listeners.FilterScrollListener;
import app.listeners.AdjustCallback;
import app.editor.frames.ProductPreviewAdapter2;
import app.startup.ActivityPreloader;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import flags.AppConfig;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import display.ExecutionLimiter;

import filters.ColorFilterUtils;

public class LabPixzFilterActivity extends BaseEditorActivity {

    /**
     * Static, so it is shared across instances. It is filled from ColorFilterUtils.bitmap in
     * onCreate.
     */
    public static Bitmap sourceBitmap;
    /**
     * Attached to the compareContainer view in onCreate.
     */
    public final AdjustCallback touchListener = new AdjustCallback(this, 3);
    /**
     * Created with a 0.7 mix in onCreate; its second input is the bitmap field, while sourceBitmap
     * is the base image it is blended over.
     */
    public GPUImageAlphaBlendFilter filterEffect;
    public GPUImage renderer;
    public RecyclerView filterList;
    public final ArrayList items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ImageView mainImage;
    public ImageView compareImage;
    public TabLayout tabLayout;
    public Bitmap bitmap;
    /**
     * Built once in onCreate and reused for every loadImage call.
     */
    public DisplayOptions imageOptions;
    public RingModel model = null;
    public final int[] levels =
            {0, 5, 10, 20, 32, 40, 48, 56, 65, 73, 83, 91, 99, 109, 118, 128, 138, 146, 154, 161, 166, 170, 175, 180, 184, 190};
    public boolean busy = false;
    public float filterIntensity;
    public boolean serviceStatus;
    public SeekBar intensitySeekBar;
    public InterstitialAdManager adHelper;
    /**
     * Holds a RewardedAdManager, created for every user but told to load its ad in onCreate only
     * for non-premium users.
     */
    public RewardedAdManager interstitial;

    @Override
    public final void attachBaseContext(final Context newBase) {
        // Wraps the base context with the app's chosen locale before it is attached, so resources
        // resolve in that locale.
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves bitmap and the display unchanged.
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                // try-with-resources closes the stream even when decoding throws, and skips
                // closing when openInputStream returns null.
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(imageStream);
                }
                // The decoded image becomes the blend filter's second input and sourceBitmap the
                // base. The rendered copy goes to mainImage, and the intensity bar hidden in
                // onCreate is shown.
                filterEffect.setBitmap(bitmap);
                renderer.setImage(sourceBitmap);
                renderer.setFilter(filterEffect);
                mainImage.setImageBitmap(renderer.getBitmapWithFilterApplied());
                intensitySeekBar.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation goes through the interstitial manager, with
        // AppSettings.isInterBackFilter passed as this screen's flag.
        adHelper.showInterstitialThenStart(null, true, AppSettings.isInterBackFilter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme comes from the "dark" flag in the "push" preferences and is set before
        // setContentView so the inflated layout uses it; the flag is also copied into
        // AppConfig.darkMode.
        SharedPreferences sharedPreferences = getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig.darkMode = sharedPreferences.getBoolean("dark", false);
        if (AppConfig.darkMode)
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppThemeLight);

        setupTitle(savedInstanceState);
        hideSystemUi();
        this.setContentView(R.layout.activity_lab_pixz_filter);
        // From API 28 the window uses short-edges cutout mode; the root view is made visible only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            View rootView = findViewById(R.id.rootView);
            rootView.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        intent.getStringExtra("openFrom");
        Bundle extras = getIntent().getExtras();
        // Bundle.getBoolean gives false when the "booleanServicfeStatus" key is absent.
        serviceStatus = extras.getBoolean("booleanServicfeStatus");
        AppSettings.applyLocale(this);
        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);

        // These default BitmapFactory.Options become the decoding options of the image loader
        // settings below.
        BitmapFactory.Options options = new BitmapFactory.Options();
        ExecutionLimiter syncExecutor = new ExecutionLimiter(9);

        // The loading, empty-URI and failure placeholders all use the same drawable resource and
        // no drawable objects. Images are cached in memory and on disk, load with no delay, have
        // syncLoading off, and are displayed through the ExecutionLimiter built above.
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.loadingImageRes = 2131231540;
        displayOptions.emptyUriImageRes = 2131231540;
        displayOptions.failImageRes = 2131231540;
        displayOptions.loadingDrawable = null;
        displayOptions.emptyUriDrawable = null;
        displayOptions.failDrawable = null;
        displayOptions.resetViewBeforeLoading = false;
        displayOptions.cacheInMemory = true;
        displayOptions.cacheOnDisk = true;
        displayOptions.scaleType = 3;
        displayOptions.decodingOptions = options;
        displayOptions.delayBeforeLoading = 0;
        displayOptions.considerExifParams = true;
        displayOptions.extraForDownloader = null;
        displayOptions.displayer = syncExecutor;
        displayOptions.handler = null;
        displayOptions.syncLoading = false;
        this.imageOptions = displayOptions;

        // The image arrives through the static ColorFilterUtils.bitmap, not the intent; without it
        // the screen toasts and finishes, and the return skips all setup below.
        Bitmap receivedBitmap = ColorFilterUtils.bitmap;
        if (receivedBitmap != null) {
            sourceBitmap = receivedBitmap;
        } else {
            Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        SharedPreferences sharedPrefs = this.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean isProductActive = sharedPrefs.getBoolean("product", false);

        // Both ad managers are created for every user. The rewarded ad and banner load only when
        // AppConfig.isPremium, the "product" flag and "premiumPurchaseDone" are all off, and the
        // banner also needs AppSettings.isBannerFilter.
        adHelper = new InterstitialAdManager(this);
        interstitial = new RewardedAdManager(this);
        if (!AppConfig.isPremium && !isProductActive && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp instance2 = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(9));
            interstitial.loadRewardedAd();
            if (AppSettings.isBannerFilter) {
                new BannerAdHolder().loadBanner(this);
            }
        }

        this.filterList = (RecyclerView) this.findViewById(R.id.filterList);
        this.mainImage = (ImageView) this.findViewById(R.id.mainImage);
        this.compareImage = (ImageView) this.findViewById(R.id.compareImage);
        // Both image views start out showing the unfiltered source.
        this.mainImage.setImageBitmap(sourceBitmap);
        this.compareImage.setImageBitmap(sourceBitmap);

        this.findViewById(R.id.compareContainer).setOnTouchListener(this.touchListener);
        this.findViewById(R.id.closeBtn).setOnClickListener(new FilterBackClickListener(this));

        this.findViewById(R.id.doneBtn).setOnClickListener(new FilterApplyClickListener(this));

        tabLayout = findViewById(R.id.categoriesTab);

        // One category tab per title string
        TabLayout.Tab tab = tabLayout.newTab();
        // Tabs are added in this order, so their positions run from 0 to 24, with the portrait_art
        // tab at position 12.
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_1, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_2, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_3, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_4, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_5, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_6, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_7, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_8, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_9, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_10, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_11, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_12, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.portrait_art, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_14, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_15, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_16, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_17, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_18, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_19, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_20, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_21, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_22, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_23, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_24, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        com.google.android.gms.measurement.internal.SharedSteps.addTitledTab(this, R.string.filter_tab_25, tab, tabLayout, tab);

        // The listener is attached only after all tabs exist, so a selection made while the tabs
        // are being added is not reported to it.
        this.tabLayout.addOnTabSelectedListener(new TaggedItem(this, 3));

        this.filterList.addOnScrollListener(new FilterScrollListener(this));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed; setHasFixedSize lets the
        // list skip relayout when adapter changes leave its size alone.
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.filterList.setLayoutManager(this.layoutManager);
        this.filterList.setHasFixedSize(true);
        // The 0.7 mix sets how strongly the second input shows over the base image.
        this.filterEffect = new GPUImageAlphaBlendFilter(0.7f);
        this.renderer = new GPUImage(this);
        this.intensitySeekBar = (SeekBar) this.findViewById(R.id.intensitySeekBar);
        // Progress 70 is set before the listener is attached, so this starting value does not pass
        // through SeekBarListener.
        this.intensitySeekBar.setProgress(70);
        this.intensitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
        try {
            Gson gson = new Gson();
            String data1 = null;
            try {
                // The whole asset is read in one call sized by available() and decoded as UTF-8; a
                // read failure leaves data1 null, and Gson returns null for null input.
                InputStream is = getAssets().open("filters.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                data1 = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            model = gson.fromJson(data1, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ContentValues", "onCreate: setFrame Exception  = " + e);
        }
        Log.e("ContentValues", "onCreate: setFrame " + model.getData().get(0));
        // Stays hidden until onActivityResult shows a blended result; reapplyFilter never changes
        // its visibility.
        intensitySeekBar.setVisibility(View.GONE);
        // Only the first entry of the model's data list feeds the adapter, with a TaskDispatcher
        // receiving preview actions.
        ProductPreviewAdapter2 productAdapter =
                new ProductPreviewAdapter2(this, model.getData().get(0), false,
                        new TaskDispatcher(this, 25));

        this.filterList.setAdapter(productAdapter);

    }

    /**
     * Re-renders the blend with the current bitmap as second input over sourceBitmap and shows it
     * in mainImage. A missing sourceBitmap, or any exception thrown while rendering, ends the
     * screen with the empty-image toast instead of propagating.
     */
    public final void reapplyFilter() {

        try {
            if (sourceBitmap != null) {
                filterEffect.setBitmap(bitmap);
                renderer.setImage(sourceBitmap);
                renderer.setFilter(filterEffect);
                mainImage.setImageBitmap(renderer.getBitmapWithFilterApplied());

            } else {
                Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Hands the URL, compareImage as the target and the options built in onCreate to the shared
     * ImageLoader, with a TaggedDispatcher as the load listener.
     */
    public final void loadImage(final String url) {
        ImageLoader.getInstance().displayImage(url, this.compareImage, this.imageOptions, new TaggedDispatcher(this, 25));
    }
}
