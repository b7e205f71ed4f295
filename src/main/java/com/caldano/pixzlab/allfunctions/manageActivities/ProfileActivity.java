/*
 * Sets up a profile-frame editing screen around a bitmap that another component has already placed
 * in ColorFilterUtils.bitmap, and closes the screen at once if that bitmap is missing. onCreate
 * then applies the saved dark or light theme, starts ads only for users without a premium flag,
 * finds the views and attaches a listener to each, and fills a theme strip from resource arrays, a
 * ten-tab bar, and a frame strip built from the bundled profile.json asset. Each listener and
 * callback object gets this activity and reads or changes its public fields, so the views and
 * adapters act as shared state. ringModel must be parsed before the frame adapter is created,
 * because that adapter is built from ringModel's first data entry.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.TaggedItem;
import app.image.BitmapCallback;
import app.image.EmptyCallback;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;

import app.startup.ActivityPreloader;

import app.editor.frames.ChoiceAdapter2;
import app.editor.frames.ProductPreviewAdapter2;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import touch.ImageTouchListener;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.listeners.ProfileScrollListener;
import app.listeners.ProfileFrameListener;
import app.listeners.ProfileImageRunnable;
import app.listeners.ProfileSeekBarListener;
import app.listeners.ProfileBackClickListener;
import app.listeners.ProfileButtonListener;
import app.listeners.BaseEditorActivity;
import app.listeners.EventDispatcher;

import flags.AppConfig;

/**
 * The fields are public because every listener, runnable and callback below is built with this
 * activity and works on these views and values.
 */
public class ProfileActivity extends BaseEditorActivity {

    public TabLayout tabLayout;
    public ImageView touchImageView, gallery_image;
    public ImageView profileImage;

    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public SeekBar thirdSeekBar;
    public SeekBar fourthSeekBar;
    public RecyclerView ringRecycler;
    /**
     * Static, so the bitmap is shared by every instance and outlives this activity. It is set in
     * onCreate from ColorFilterUtils.bitmap.
     */
    public static Bitmap profileBitmap;

    /**
     * Filled from the "booleanServicfeStatus" extra, which defaults to false when the key is
     * absent.
     */
    public boolean serviceStatus;

    /**
     * Used by onBackPressed, while adManager loads a rewarded ad only when none of the premium
     * flags in onCreate is set.
     */
    public InterstitialAdManager backPressHandler;
    public RewardedAdManager adManager;

    public ChoiceAdapter2 themeAdapter;
    public LinearLayoutManager horizontalLayoutManager;
    public RecyclerView themeRecycler;
    public FrameLayout adContainer;
    public DisplayOptions imageOptions;

    public boolean useDefaultTheme = true;
    /**
     * Filled in onCreate with the strings "1" to "306", so its size equals maxCount.
     */
    public final ArrayList<String> numberLabels = new ArrayList<>();
    public final int maxCount = 306;
    /**
     * Eleven ascending values that start at 0 and end at 306, the same value as maxCount.
     */
    public final int[] thresholds = {0, 20, 33, 52, 72, 98, 114, 137, 157, 178, 306};
    public boolean loading = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Attaches the context returned by AppSettings.applyLocale rather than the raw newBase.
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result that carries a URI replaces the
        // image in gallery_image.
        if (resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                // try-with-resources closes the stream. A FileNotFoundException from
                // openInputStream is an IOException, so it is caught below and shows the toast.
                // decodeStream returns null for data it cannot decode, and that null is passed to
                // setImageBitmap.
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    gallery_image.setImageBitmap(selectedImage);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ProfileActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so leaving the screen depends on backPressHandler,
        // which gets a null target, true and the isInterBackProfile setting.
        backPressHandler.showInterstitialThenStart(null, true, AppSettings.isInterBackProfile);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The "dark" flag in the "push" preferences defaults to false. It is stored in
        // AppConfig.darkMode, and the theme is set before setContentView so the inflated layout
        // uses it.
        boolean isDark = getSharedPreferences("push", 0).getBoolean("dark", false);
        AppConfig.darkMode = isDark;
        if (isDark) {
            setTheme(R.style.Theme_Dark);
        } else {
            setTheme(R.style.Theme_Light);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_profile);


        // The window may draw into the short-edge display cutout, and the watermark is shown only
        // on API 28 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            findViewById(R.id.pixzlab_watermark).setVisibility(View.VISIBLE);
        }

        Intent intent1 = getIntent();
        intent1.getStringExtra("openFrom");
        Bundle bundle = getIntent().getExtras();
        serviceStatus = bundle.getBoolean("booleanServicfeStatus");

        // Without a source bitmap the activity shows a toast, finishes and returns before any view
        // or listener is set up.
        Bitmap sourceBitmap = filters.ColorFilterUtils.bitmap;
        if (sourceBitmap != null) {
            profileBitmap = sourceBitmap;

        } else {
            Toast.makeText(this, getResources().getString(R.string.img_not_valid), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        backPressHandler = new InterstitialAdManager(this);
        adManager = new RewardedAdManager(this);

        SharedPreferences purchasePrefs = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
        boolean isPro_purchase = purchasePrefs.getBoolean("product", false);

        MobileAds.initialize(this, new ActivityPreloader(20));

        // Ads start only when all three premium flags are false: AppConfig.isPremium, "product" in
        // "whatsapp_pref", and "premiumPurchaseDone" in AppConfig.preferences.
        // MobileAds.initialize has already run once above, whatever the outcome.
        if(!AppConfig.isPremium && !isPro_purchase && !AppConfig.preferences.getBoolean("premiumPurchaseDone",false)) {
            PixzlLabEditorApp pixzlLabEditorApp= PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(21));
            adManager.loadRewardedAd();
            if (AppSettings.isBannerProfile) new BannerAdHolder().loadBanner(this);


        }

        AppSettings.applyLocale(this);
        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);

        BitmapFactory.Options options = new BitmapFactory.Options();
        display.ExecutionLimiter limiter = new display.ExecutionLimiter(9);
        // This one options object is shared by every later loadImage call, so a change to any
        // field affects all of those loads.
        imageOptions = new DisplayOptions();
        imageOptions.loadingImageRes = R.drawable.ic_add_subbtn;
        imageOptions.emptyUriImageRes = R.drawable.ic_add_subbtn;
        imageOptions.failImageRes = R.drawable.ic_add_subbtn;

        imageOptions.loadingDrawable = null;
        imageOptions.emptyUriDrawable = null;
        imageOptions.failDrawable = null;

        imageOptions.resetViewBeforeLoading = false;
        imageOptions.cacheInMemory = true;
        imageOptions.cacheOnDisk = true;
        imageOptions.scaleType = 3;
        imageOptions.decodingOptions = options;
        imageOptions.delayBeforeLoading = 0;
        imageOptions.considerExifParams = true;
        imageOptions.extraForDownloader = null;
        imageOptions.displayer = limiter;
        imageOptions.handler = null;
        imageOptions.syncLoading = false;


        profileImage = findViewById(R.id.brandImage);
        themeRecycler = findViewById(R.id.theme_recycler);
        touchImageView = findViewById(R.id.touchImageView);


        gallery_image = findViewById(R.id.gallery_image);
        ringRecycler = findViewById(R.id.profile_recycler);
        firstSeekBar = findViewById(R.id.brightness_progress_bar);
        secondSeekBar = findViewById(R.id.contrast_progress_bar);
        thirdSeekBar = findViewById(R.id.saturation_progress_bar);
        fourthSeekBar = findViewById(R.id.contrast2);

        touchImageView.setOnTouchListener(new ImageTouchListener(ProfileActivity.this));
        adContainer = findViewById(R.id.ad_container);

        // Handler() uses the main looper here, so mode 0 runs on the UI thread about one second
        // after onCreate.
        new Handler().postDelayed(new ProfileImageRunnable(this, 0), 1000);


        // The index from 0 to 3 tells the shared listener class which of the four bars sent the
        // change.
        firstSeekBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 0));
        secondSeekBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 1));
        thirdSeekBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 2));
        fourthSeekBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 3));


        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, themeRecycler);
        themeRecycler.setHasFixedSize(true);

        ArrayList<options.ResourceItem> list = new ArrayList<>();
        TypedArray defaultImages = getResources().obtainTypedArray(R.array.defined_image_array);
        String[] bgItemLabel = getResources().getStringArray(R.array.background_array);

        // The labels are matched to the images by index, so background_array needs at least as
        // many entries as defined_image_array. An entry that is not a resource gives resId -1.
        for (int j = 0; j < defaultImages.length(); j++) {
            options.ResourceItem itemClass = new options.ResourceItem();
            itemClass.resId = defaultImages.getResourceId(j, -1);
            itemClass.name = bgItemLabel[j];
            list.add(itemClass);
        }
        // The TypedArray is recycled only after the loop, because getResourceId cannot be used on
        // it once it has been recycled.
        defaultImages.recycle();

        themeAdapter = new ChoiceAdapter2(this, list);
        themeRecycler.setAdapter(themeAdapter);
        // The listener is assigned after setAdapter, so the adapter holds a null listener until
        // this line runs.
        themeAdapter.listener = new ProfileFrameListener(this);

        findViewById(R.id.goBackBtn).setOnClickListener(new ProfileBackClickListener(this));
        findViewById(R.id.editOkBtn).setOnClickListener(new ProfileButtonListener(this));


        for (int i = 1; i <= maxCount; i++) {
            numberLabels.add(String.valueOf(i));
        }
        // View.post runs mode 1 on the UI thread after onCreate returns, and only once
        // touchImageView is attached.
        touchImageView.post(new ProfileImageRunnable(this, 1));

        // Tabs are added in this order, so "popular" is at position 0 and "patriotic" at position
        // 9. The TaggedItem listener gets these positions.
        tabLayout = findViewById(R.id.my_tabs);
        TabLayout.Tab start = tabLayout.newTab();
        start.setText(getResources().getString(R.string.popular));
        tabLayout.addTab(start);

        TabLayout.Tab profle = tabLayout.newTab();
        profle.setText(getResources().getString(R.string.all));
        tabLayout.addTab(profle);

        TabLayout.Tab selfie = tabLayout.newTab();
        selfie.setText(getResources().getString(R.string.selfie));
        tabLayout.addTab(selfie);

        TabLayout.Tab flag = tabLayout.newTab();
        flag.setText(getResources().getString(R.string.flag));
        tabLayout.addTab(flag);

        TabLayout.Tab indepn = tabLayout.newTab();
        indepn.setText(getResources().getString(R.string.independence));
        tabLayout.addTab(indepn);

        TabLayout.Tab marry = tabLayout.newTab();
        marry.setText(getResources().getString(R.string.marriage));
        tabLayout.addTab(marry);

        TabLayout.Tab good_morning = tabLayout.newTab();
        good_morning.setText(getResources().getString(R.string.good_morning));
        tabLayout.addTab(good_morning);

        TabLayout.Tab new_year = tabLayout.newTab();
        new_year.setText(getResources().getString(R.string.new_year));
        tabLayout.addTab(new_year);

        TabLayout.Tab AppIcon = tabLayout.newTab();
        AppIcon.setText(getResources().getString(R.string.app_icon));
        tabLayout.addTab(AppIcon);

        TabLayout.Tab Patriotic = tabLayout.newTab();
        Patriotic.setText(getResources().getString(R.string.patriotic));
        tabLayout.addTab(Patriotic);

        tabLayout.addOnTabSelectedListener(new TaggedItem(this, 5));

        ringRecycler.addOnScrollListener(new ProfileScrollListener(this));

        // The frame strip scrolls horizontally in normal order, and its scroll listener is
        // attached before the layout manager is set.
        horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        ringRecycler.setLayoutManager(horizontalLayoutManager);
        ringRecycler.setHasFixedSize(true);


        try {
            Gson gson = new Gson();
            String jsonString = null;
            InputStream is = null;
            // The file is read with a single read into a buffer sized by available(). If the read
            // throws, jsonString stays null, Gson returns null for null input, and ringModel stays
            // null.
            try {
                is = this.getAssets().open("profile.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            ringModel = gson.fromJson(jsonString, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This line and the adapter below both call ringModel.getData(), so they need profile.json
        // to have parsed.
        Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());

        // The request is tied to the application context, so Glide follows the app's lifecycle,
        // not this activity's. The listener and the target both get this activity with mode 6.
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap();
        PixzlLabEditorApp pixzlLabEditorApp= PixzlLabEditorApp.instance;
        RequestBuilder loadedRequest = requestBuilder.load("https://images.example/popular_1.webp")
                .listener(new EmptyCallback(this, 6));
        loadedRequest.into(new BitmapCallback(this, 6));

        // The first strip shows only element 0 of the parsed data, so that list must not be empty.
        ProductPreviewAdapter2 adapterFirst = new ProductPreviewAdapter2(this, ringModel.getData().get(0), true, new ProfileFrameListener(this));
        ringRecycler.setAdapter(adapterFirst);

    }

    /**
     * Every load uses the shared imageOptions. Placeholder, error and fallback are all
     * ic_add_subbtn, cached in memory and on disk.
     */
    public final void loadImage(String url) {
        // Every call shows its image in profileImage (R.id.brandImage) and reports load events
        // through EventDispatcher in mode 3.
        ImageLoader.getInstance().displayImage(url, profileImage, imageOptions, new EventDispatcher(this, 3));
    }


    /**
     * Set only in onCreate from profile.json. It stays null before that, and also if parsing
     * fails.
     */
    public RingModel ringModel = null;
}
