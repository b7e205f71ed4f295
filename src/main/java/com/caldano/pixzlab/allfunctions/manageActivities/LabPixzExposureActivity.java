/*
 * Runs an exposure-effect editor screen. onCreate takes the bitmap handed over through
 * ColorFilterUtils.bitmap and keeps it in the static originalBitmap. It then wires the views,
 * optional ads and listeners, and fills a horizontal preset list from the exposure.json asset.
 * When an image comes back through onActivityResult it is decoded into the static pickedBitmap.
 * applyCurrentFilter then builds a fresh GPUImage filter for selectedIndex with pickedBitmap as
 * its second input, renders overlayBitmap through it and shows the result in mainImage. Both of
 * those methods use renderer, which onCreate creates only after its early-exit check.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.editor.frames.ProductPreviewAdapter2;
import app.image.SeekBarListener;
import app.listeners.BaseEditorActivity;
import app.listeners.ExposureActionListener;
import app.listeners.ExposureBackClickListener;
import app.listeners.ExposureTaskClickListener;
import app.listeners.AdjustCallback;
import app.render.PostedRunnable;
import app.startup.ActivityPreloader;

import com.bumptech.glide.ScreenHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import flags.AppConfig;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import filters.OperationTool;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import filters.ColorFilterUtils;

public class LabPixzExposureActivity extends BaseEditorActivity {

    /**
     * Static, so it is shared by every instance and outlives this activity. It is filled from
     * ColorFilterUtils.bitmap in onCreate.
     */
    public static Bitmap originalBitmap;
    /**
     * Static like originalBitmap. Set in onActivityResult from the returned content URI and used
     * as the second input of whichever filter applyCurrentFilter builds;
     * BitmapFactory.decodeStream yields null when the stream cannot be decoded.
     */
    public static Bitmap pickedBitmap;
    public GPUImage renderer;
    public ImageView maskImage;
    public Bitmap bitmap;
    public ImageView mainImage;
    public ImageView compareImage;
    /**
     * Chooses the filter in applyCurrentFilter: 1 to 8 map to OperationTool codes and 9 to an
     * alpha blend, while any other value keeps the renderer's previous filter. Starts at 1,
     * matching the filterOne built in onCreate.
     */
    public int selectedIndex = 1;
    public RecyclerView filterList;
    /**
     * filterOne to filterEight hold the last OperationTool built for their slot;
     * applyCurrentFilter replaces the slot's object on every call rather than reusing it.
     */
    public OperationTool filterOne;
    public OperationTool filterTwo;
    public OperationTool filterThree;
    public OperationTool filterFour;
    public OperationTool filterFive;
    public OperationTool filterSix;
    public OperationTool filterSeven;
    public OperationTool filterEight;
    public GPUImageAlphaBlendFilter filterNine;
    public LabPixzExposureActivity activity;
    /**
     * Base image that applyCurrentFilter hands to the renderer after choosing the filter;
     * pickedBitmap only feeds the filter's second input.
     */
    public Bitmap overlayBitmap;
    public InterstitialAdManager backHandler;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RingModel model = null;
    /**
     * Read in onCreate from the extra key spelled "booleanServicfeStatus"; Bundle.getBoolean gives
     * false when the key is absent.
     */
    public boolean serviceStatus;
    public RelativeLayout container;
    public SeekBar exposureSeekBar;

    public boolean firstLaunch = true;

    public final AdjustCallback touchListener = new AdjustCallback(this, 2);

    @Override
    public final void attachBaseContext(final Context newBase) {
        // Wraps the base context with the app's chosen locale before it is attached, so resources
        // loaded later resolve in that locale.
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves pickedBitmap and the
        // display unchanged.
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                // The finally block closes the stream whether decoding succeeds or throws; a
                // failure in close is dropped because decoding has already finished. The null
                // check covers openInputStream returning null.
                try {
                    pickedBitmap = BitmapFactory.decodeStream(imageStream);
                } finally {
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // The renderer is given originalBitmap here, then applyCurrentFilter rebuilds the
                // filter around the newly picked bitmap and renders.
                renderer.setImage(originalBitmap);
                applyCurrentFilter();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation goes through the interstitial manager, with
        // AppSettings.isInterBackExposure passed as this screen's flag.
        backHandler.showInterstitialThenStart(null, true, AppSettings.isInterBackExposure);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme comes from the "dark" flag in the "push" preferences and is set before
        // setContentView, so the inflated layout uses it; the flag is also copied into the shared
        // AppConfig.darkMode.
        SharedPreferences sharedPreferences = getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig.darkMode = sharedPreferences.getBoolean("dark", false);
        if (AppConfig.darkMode)
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppThemeLight);

        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_lab_pixz_exposure);

        // From API 28 the window uses short-edges cutout mode so content can extend into a display
        // cutout; the root view is made visible only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            View rootView = findViewById(R.id.rootView);
            rootView.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        intent.getStringExtra("openFrom");
        Bundle extras = getIntent().getExtras();
        serviceStatus = extras.getBoolean("booleanServicfeStatus");
        activity = this;

        // The image arrives through the static ColorFilterUtils.bitmap, not the intent. Without it
        // the screen shows a toast and finishes, and the return skips all setup below, so no later
        // line sees a null originalBitmap.
        Bitmap receivedBitmap = ColorFilterUtils.bitmap;
        if (receivedBitmap != null) {
            originalBitmap = receivedBitmap;
        } else {
            Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        backHandler = new InterstitialAdManager(this);

        SharedPreferences sharedPrefs = this.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean isProductActive = sharedPrefs.getBoolean("product", false);
        // Ads are set up only when all three premium signals are off: AppConfig.isPremium, the
        // "product" flag in "whatsapp_pref", and "premiumPurchaseDone".
        if (!AppConfig.isPremium && !isProductActive && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp instance2 = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(8));
            new BannerAdHolder().loadBanner(this);

        }

        AppSettings.applyLocale(this);
        ScreenHelpers.enterFullScreen(this);
        // bitmap refers to the same object as originalBitmap; no copy is made.
        bitmap = originalBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();

        this.filterList = (RecyclerView) this.findViewById(R.id.filterList);

        this.mainImage = (ImageView) this.findViewById(R.id.mainImage);
        this.compareImage = (ImageView) this.findViewById(R.id.compareImage);
        this.maskImage = (ImageView) this.findViewById(R.id.maskImage);
        this.container = (RelativeLayout) this.findViewById(R.id.relative);


        Handler handler = new Handler();
        // A Handler created here binds to the main thread's looper, so PostedRunnable runs on the
        // UI thread at least 10 ms later, after onCreate has returned.
        handler.postDelayed(new PostedRunnable(this, 24), 10);

        this.findViewById(R.id.closeBtn).setOnClickListener(new ExposureBackClickListener(this));
        this.findViewById(R.id.doneBtn).setOnClickListener(new ExposureTaskClickListener(this));

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, giving a side-scrolling
        // preset strip.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, 0, false);
        this.filterList.setLayoutManager(layoutManager);
        this.filterList.setHasFixedSize(true);

        // Code 13 is the one applyCurrentFilter uses for index 1, so the initial filter matches
        // the default selectedIndex.
        this.filterOne = new OperationTool(13);

        this.renderer = new GPUImage(this);
        this.exposureSeekBar = (SeekBar) findViewById(R.id.intensitySeekBar);
        exposureSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 6));

        // The whole asset is read in one call sized by available(), decoded as UTF-8, and mapped
        // onto RingModel by Gson. A read failure leaves data1 null, and Gson returns null for null
        // input.
        try {
            Gson gson = new Gson();
            String data1 = null;
            try {
                InputStream is = getAssets().open("exposure.json");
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
        }
        Log.e("ContentValues", "onCreate: setFrame " + model.getData());
        // Only the first entry of the model's data list feeds the adapter; taps on a preset go to
        // ExposureActionListener.
        ProductPreviewAdapter2 productAdapter =
                new ProductPreviewAdapter2(this, model.getData().get(0),
                        false, new ExposureActionListener(this));
        this.filterList.setAdapter(productAdapter);
        this.findViewById(R.id.compareContainer).setOnTouchListener(this.touchListener);
    }

    /**
     * Builds a new filter for selectedIndex and gives it pickedBitmap as its second input. It then
     * sets overlayBitmap as the base image and puts the rendered result into mainImage. For
     * example, selectedIndex 3 creates OperationTool(10), and 9 creates a GPUImageAlphaBlendFilter
     * with its default mix. getBitmapWithFilterApplied returns a separate rendered bitmap, so
     * mainImage does not follow later renderer changes.
     */
    public final void applyCurrentFilter() {

        int i = this.selectedIndex;
        if (i == 1) {
            this.filterOne = new OperationTool(13);
            this.filterOne.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterOne);
        } else if (i == 2) {
            this.filterTwo = new OperationTool(16);
            this.filterTwo.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterTwo);
        } else if (i == 3) {
            this.filterThree = new OperationTool(10);
            this.filterThree.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterThree);
        } else if (i == 4) {
            this.filterFour = new OperationTool(4);
            this.filterFour.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterFour);
        } else if (i == 5) {
            this.filterFive = new OperationTool(14);
            this.filterFive.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterFive);
        } else if (i == 6) {
            this.filterSix = new OperationTool(0);
            this.filterSix.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterSix);
        } else if (i == 7) {
            this.filterSeven = new OperationTool(8);
            this.filterSeven.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterSeven);
        } else if (i == 8) {
            this.filterEight = new OperationTool(12);
            this.filterEight.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterEight);
        } else if (i == 9) {
            this.filterNine = new GPUImageAlphaBlendFilter();
            this.filterNine.setBitmap(pickedBitmap);
            this.renderer.setFilter(this.filterNine);
        }
        // Setting the base image here replaces whatever the renderer held before, such as
        // originalBitmap set in onActivityResult.
        this.renderer.setImage(this.overlayBitmap);
        this.renderer.requestRender();
        mainImage.setImageBitmap(this.renderer.getBitmapWithFilterApplied());
    }

    @Override
    public void onDestroy() {
        // The segmentation analyzer is stopped before the superclass teardown runs.
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }
}
