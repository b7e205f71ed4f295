/*
 * Runs the drip-effect editing screen for a bitmap another screen left in ColorFilterUtils.bitmap.
 * onCreate picks the theme, sets up ads, seek bars, touch handlers, color and swatch lists,
 * fourteen category tabs and two preview carousels filled from the JSON assets, then starts the
 * first processImage pass on a worker thread behind a progress dialog. analyzeImage runs HMS body
 * segmentation on the static sourceBitmap and sends the outcome to the callback classes, which
 * share this activity's public fields. loadMaskImage and loadMaskImageWithListener load pictures
 * into the mask view. The eraser screen hands back an edited cutout through the static
 * resultBitmap, which onActivityResult reads for request code 1024.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import app.ads.RewardedAdManager;
import app.editor.frames.ChoiceAdapter2;
import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;
import app.editor.frames.OnPickListener;
import app.editor.frames.ProductPreviewAdapter2;
import app.image.TaggedItem;
import app.listeners.BackClickListener;
import app.listeners.BaseEditorActivity;
import app.listeners.DripActivityCallbacks;
import app.listeners.DripActivityCallbacks2;
import app.listeners.DripActivityRunnable;
import app.listeners.ImageMaskTask;
import app.listeners.ScrollListener;
import app.listeners.SeekBarListener;
import app.listeners.StartTaskClickListener2;
import app.startup.ActivityPreloader;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.diffLoading.LoadingView;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;


import app.dialog.DismissAction;

import display.ExecutionLimiter;

import filters.ColorFilterUtils;

import options.ResourceItem;

import touch.ImageTouchListener;

import flags.AppConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements OnPickListener because onCreate passes this activity to ColorSwatchAdapter as its
 * listener, so color taps come back to onPick.
 */
public class LabPixzDripActivity extends BaseEditorActivity implements OnPickListener {
    /**
     * Working image; onActivityResult replaces it with the bitmap published in resultBitmap.
     */
    public Bitmap currentBitmap;
    public ImageView mask;
    /**
     * Set only in analyzeImage and passed to stopAnalyzer in onDestroy, so it is still null there
     * if segmentation never ran.
     */
    public MLImageSegmentationAnalyzer analyzer;
    public ImageView resultImage;
    /**
     * Static, so static analyzeImage can read it without an instance; onCreate fills it from
     * ColorFilterUtils.bitmap before any view work.
     */
    public static Bitmap sourceBitmap;
    /**
     * Static so another activity can publish a result without an Intent; LabPixzEraserBgActivity
     * writes it when opened with openFrom "openFromDrip".
     */
    public static Bitmap resultBitmap;
    public boolean isProcessing = false;
    public LoadingView loadingView;
    public ImageView imageView;
    public ImageView previewImage;
    public RecyclerView recyclerView;
    public RecyclerView recyclerView5;
    public RecyclerView recyclerView3;

    public RecyclerView swatchRecyclerView;
    public LinearLayoutManager mLayoutManager;
    public TabLayout tabLayout;

    public SeekBar seekbar;
    public RelativeLayout rootLayout;
    public SeekBar seekbar2;
    public InterstitialAdManager adsHelper;
    public RewardedAdManager adManager;
    public boolean serviceRunning = false;


    public boolean isFirstLoad = true;

    public final ArrayList<ColorItem2> colorList = new ArrayList<>();
    /**
     * Parsed from dripBg.json (and ringModel below from drip.json); onCreate reads
     * getData().get(0) from both, so each asset must parse and hold at least one group.
     */
    public RingModel backgroundModel = null;
    public RingModel ringModel = null;



    public final int[] blurLevels = {
            0,
            9,
            13,
            22,
            27,
            36,
            46,
            79,
            91,
            106,
            119,
            133,
            150,
            160,
            200
    };
    public DisplayOptions displayOptions;
    public ChoiceAdapter2 choiceAdapter2;

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with AppSettings' locale before any resources are resolved, so
        // strings load in the chosen language.
        attachContext(AppSettings.applyLocale(base));
    }

    @Override
    public final void onPick(ColorItem2 item, int position) {
        // The picked color is used twice: as the root background and as a tint on the main image
        // through setColorFilter.
        this.rootLayout.setBackgroundColor(item.color);
        this.imageView.setColorFilter(item.color);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 takes its bitmap from the static resultBitmap, not from the Intent; any
        // other successful result is treated as a picked image whose Uri is in data.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            // If nothing was published, the current preview and currentBitmap stay as they were.
            if (resultBitmap != null) {
                currentBitmap = resultBitmap;
                previewImage.setImageBitmap(resultBitmap);
            }
        } else if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            Bitmap bitmap2 = null;
            // try-with-resources closes the stream; decodeStream returns null for data it cannot
            // decode, and resultImage is then cleared.
            try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
                bitmap2 = BitmapFactory.decodeStream(in);
                resultImage.setImageBitmap(bitmap2);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only a missing file shows a toast; other IOExceptions are just logged.
                Toast.makeText(this,R.string.something_went_wrong,Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; whether and when the screen closes is left to
        // showInterstitialThenStart, which also gets the isInterBackDrip flag.
        adsHelper.showInterstitialThenStart(null, true, AppSettings.isInterBackDrip);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before setContentView; the choice comes from the "dark" flag
        // in the "push" preferences.
        AppConfig.darkMode = getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppTheme_AppBarOverlay_Dark);
        } else
            setTheme(R.style.AppTheme_AppBarOverlay);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.lab_activity_drip);
        // On API 28 and later the window may draw into the short-edge display cutout, and the
        // headline view is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.headline_page).setVisibility(View.VISIBLE);

        }
        String openFrom = getIntent().getStringExtra("openFrom");

        // getExtras() is used without a check, so the launching Intent must carry extras.
        serviceRunning = getIntent().getExtras().getBoolean("booleanServicfeStatus");
        Log.i("iaminlpd", "LapPixzDripActivity serviceStauts = " + serviceRunning);
        SharedPreferences whatsappPref = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean checkProduct = whatsappPref.getBoolean("product", false);

        // With no source bitmap there is nothing to edit: the screen shows a toast and finishes,
        // and the return keeps the rest of onCreate from touching a null image.
        if (ColorFilterUtils.bitmap != null) {
            sourceBitmap = ColorFilterUtils.bitmap;
        } else {
            Toast.makeText(this, getResources().getString(R.string.failed_to_open_picture), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        adsHelper = new InterstitialAdManager(this);
        adManager = new RewardedAdManager(this);

        // Ads load only for users with no premium flag, no "product" flag in whatsapp_pref and no
        // "premiumPurchaseDone" preference.
        if (!AppConfig.isPremium && !checkProduct && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(6));
            adManager.loadRewardedAd();
            if (AppSettings.isBannerDrip)
                new BannerAdHolder().loadBanner(this);
        }
        AppSettings.applyLocale(this);


       com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();


        ExecutionLimiter animateFirstListener = new ExecutionLimiter(9);

        // Options for the mask loads below: the blanks drawable for the loading, empty-Uri and
        // failure cases, memory and disk caching on, and EXIF data honored.
        DisplayOptions options = new DisplayOptions();
        options.loadingImageRes = R.drawable.blanks;
        options.emptyUriImageRes = R.drawable.blanks;
        options.failImageRes = R.drawable.blanks;
        options.loadingDrawable = null;
        options.emptyUriDrawable = null;
        options.failDrawable = null;
        options.resetViewBeforeLoading = false;
        options.cacheInMemory = true;
        options.cacheOnDisk = true;
        options.scaleType = 3;
        options.decodingOptions = bmOptions;
        options.delayBeforeLoading = 0;
        options.considerExifParams = true;
        options.extraForDownloader = null;
        options.displayer = animateFirstListener;
        options.handler = null;
        options.syncLoading = false;
        displayOptions = options;

        AppSettings.applyLocale(this);


        loadingView = (LoadingView) findViewById(R.id.loading_view);
        imageView = (ImageView) findViewById(R.id.image);
        previewImage = (ImageView) findViewById(R.id.previewImage);
        mask = (ImageView) findViewById(R.id.mask);
        resultImage = (ImageView) findViewById(R.id.resultImage);
        rootLayout = (RelativeLayout) findViewById(R.id.drip_root);


        imageView.setOnTouchListener(new ImageTouchListener(this));
        previewImage.setOnTouchListener(new ImageTouchListener(this));
        resultImage.setOnTouchListener(new ImageTouchListener(this));
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        seekbar2 = (SeekBar) findViewById(R.id.seekbar2);
        // The second slider runs from 0 to 200 and starts at the midpoint, 100.
        seekbar2.setMax(200);
        seekbar2.setProgress(100);
        seekbar2.setOnSeekBarChangeListener(new SeekBarListener(this, 0));


        // The first processing pass uses the layout's initial progress of seekbar; its change
        // listener is attached only afterwards.
        processImage(sourceBitmap, seekbar.getProgress());
        seekbar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // Posted with a 10 ms delay, so mode 0 of DripActivityRunnable runs after onCreate has
        // returned.
        new Handler().postDelayed(new DripActivityRunnable(this, 0), 10);
        findViewById(R.id.img_done).setOnClickListener(new StartTaskClickListener2(this));


        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));

        recyclerView = findViewById(R.id.rv_ring);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        recyclerView5 = findViewById(R.id.recyclerViewBg);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView5.setLayoutManager(mLayoutManager);
        recyclerView5.setHasFixedSize(true);


        recyclerView3 = findViewById(R.id.rv_colors);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, recyclerView3);
        recyclerView3.setAdapter(new ColorSwatchAdapter(this, this));


        // Queued on previewImage, so mode 1 runs from that view's message queue rather than inside
        // onCreate.
        previewImage.post(new DripActivityRunnable(this, 1));
        swatchRecyclerView = (RecyclerView) findViewById(R.id.rv_swatch);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, swatchRecyclerView);
        swatchRecyclerView.setHasFixedSize(true);

        ArrayList<ResourceItem> items = new ArrayList<>();
        // Images and names are paired by index: swatch_names needs at least as many entries as
        // swatch_images, and an entry with no resource gets resId -1.
        TypedArray imarray = getResources().obtainTypedArray(R.array.swatch_images);
        String[] imnames = getResources().getStringArray(R.array.swatch_names);
        for (int i = 0; i < imarray.length(); i++) {
            ResourceItem item2 = new ResourceItem();
            item2.resId = imarray.getResourceId(i, -1);
            item2.name = imnames[i];
            items.add(item2);
        }
        // Releases the TypedArray once every resource id has been copied out.
        imarray.recycle();

        choiceAdapter2 = new ChoiceAdapter2(this, items);
        swatchRecyclerView.setAdapter(choiceAdapter2);
        choiceAdapter2.listener = new DripActivityCallbacks(this);

        this.tabLayout = findViewById(R.id.tabLayout);

        // Tabs are added in a fixed order, positions 0 to 13 from "popular" to "pixie lights", and
        // the TaggedItem listener (mode 2) added after them sees these positions.
        TabLayout.Tab item3 = this.tabLayout.newTab();
        item3.setText(getResources().getString(R.string.lab_popular_name));
        this.tabLayout.addTab(item3);


        TabLayout.Tab item9 = this.tabLayout.newTab();
        item9.setText(getResources().getString(R.string.lab_beach_name));
        this.tabLayout.addTab(item9);
        TabLayout.Tab item10 = this.tabLayout.newTab();
        item10.setText(getResources().getString(R.string.lab_rain_name));
        this.tabLayout.addTab(item10);
        TabLayout.Tab item11 = this.tabLayout.newTab();
        item11.setText(getResources().getString(R.string.lab_fog_name));
        this.tabLayout.addTab(item11);
        TabLayout.Tab item12 = this.tabLayout.newTab();
        item12.setText(getResources().getString(R.string.lab_night_name));
        this.tabLayout.addTab(item12);
        TabLayout.Tab item13 = this.tabLayout.newTab();
        item13.setText(getResources().getString(R.string.lab_culbs_name));
        this.tabLayout.addTab(item13);
        TabLayout.Tab item14 = this.tabLayout.newTab();
        item14.setText(getResources().getString(R.string.lab_sad_name));
        this.tabLayout.addTab(item14);
        TabLayout.Tab item15 = this.tabLayout.newTab();
        item15.setText(getResources().getString(R.string.lab_joy_name));
        this.tabLayout.addTab(item15);
        TabLayout.Tab item16 = this.tabLayout.newTab();
        item16.setText(getResources().getString(R.string.lab_mad_name));
        this.tabLayout.addTab(item16);


        TabLayout.Tab item17 = this.tabLayout.newTab();
        item17.setText(getResources().getString(R.string.lab_waterfall_name));
        this.tabLayout.addTab(item17);
        TabLayout.Tab item18 = this.tabLayout.newTab();
        item18.setText(getResources().getString(R.string.lab_negative_name));
        this.tabLayout.addTab(item18);
        TabLayout.Tab item19 = this.tabLayout.newTab();
        item19.setText(getResources().getString(R.string.lab_sunlight_name));
        this.tabLayout.addTab(item19);
        TabLayout.Tab item20 = this.tabLayout.newTab();
        item20.setText(getResources().getString(R.string.lab_sky_light_name));
        this.tabLayout.addTab(item20);
        TabLayout.Tab item21 = this.tabLayout.newTab();
        item21.setText(getResources().getString(R.string.lab_pixie_lights_name));
        this.tabLayout.addTab(item21);
        this.tabLayout.addOnTabSelectedListener(new TaggedItem(this, 2));

        // Scrolling the background carousel is reported to ScrollListener.
        recyclerView5.addOnScrollListener(new ScrollListener(this));


        try {
            Gson gson = new Gson();
            String json = null;
            try {
                // The buffer is sized by available() and filled by one read; on IOException json
                // stays null, Gson returns null for it, and ringModel ends up null.
                InputStream is = getAssets().open("drip.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }


            ringModel = gson.fromJson(json, RingModel.class);


            // Same read for the background asset; the Gson instance and json are reset so a
            // failure cannot reuse the first file's text.
            gson = new Gson();
            json = null;
            try {
                InputStream is = getAssets().open("dripBg.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }


            backgroundModel = gson.fromJson(json, RingModel.class);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());
        Log.e("ContentValues", "onCreate: setFrame " + backgroundModel.getData());
        // Each carousel shows only the first data group; the frame adapter gets true and
        // DripActivityCallbacks, the background adapter false and DripActivityCallbacks2.
        ProductPreviewAdapter2 frameAdapter = new ProductPreviewAdapter2(this, ringModel.getData().get(0), true, new DripActivityCallbacks(this));
        recyclerView.setAdapter(frameAdapter);
        ProductPreviewAdapter2 bgAdapter = new ProductPreviewAdapter2(this, backgroundModel.getData().get(0), false, new DripActivityCallbacks2(this));
        recyclerView5.setAdapter(bgAdapter);

    }

    /**
     * Builds two glow images from the alpha of bitmap: the alpha is blurred with radius
     * outlineSize, result[0] is that blur shrunk by outlineSize on every side and centered, and
     * result[1] is it grown by outlineSize on every side and drawn at (-outlineSize,
     * -outlineSize), so the overflow is cut off. Example: 500x400 with outlineSize 10 gives a
     * 480x380 copy at (10,10) and a 520x420 copy cropped by 10 px per side. Width and height must
     * exceed 2*outlineSize, or the shrink asks for a non-positive size and createScaledBitmap
     * throws.
     */
    public final Bitmap[] createOutlineBitmaps(Bitmap bitmap, int outlineSize) {

        // Create new Bitmap for result
        Bitmap[] result = new Bitmap[2];
        // Empty, mutable target of the same size and config as the input, so the Canvas below can
        // draw into it.
        Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        // extract bitmap's alpha channel
        Bitmap mAlphaBitmap = bitmap.extractAlpha();

        // blur the alpha channel into mutableBitmap
        Canvas mCanvas = new Canvas();
        mCanvas.setBitmap(mutableBitmap);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setMaskFilter(new BlurMaskFilter(outlineSize, BlurMaskFilter.Blur.NORMAL));
        mCanvas.drawBitmap(mAlphaBitmap, 0, 0, mPaint);

        result[0] = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), mutableBitmap.getConfig());
        Bitmap scaledBitmap0 = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth() - outlineSize * 2, mutableBitmap.getHeight() - outlineSize * 2, true);
        Canvas angularCanvas0 = new Canvas();
        angularCanvas0.setBitmap(result[0]);
        angularCanvas0.drawBitmap(scaledBitmap0, outlineSize, outlineSize, null);

        result[1] = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), mutableBitmap.getConfig());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth() + outlineSize * 2, mutableBitmap.getHeight() + outlineSize * 2, true);
        Canvas angularCanvas1 = new Canvas();
        angularCanvas1.setBitmap(result[1]);
        angularCanvas1.drawBitmap(scaledBitmap, -outlineSize, -outlineSize, null);

        return result;
    }

    /**
     * The dialog cannot be cancelled, so the user waits until the worker ends it. The one-element
     * result array is given both to ImageMaskTask (mode 1) and to DismissAction (mode 2), so
     * whatever the task stores in result[0] is what the dismiss listener reads.
     */
    public final void processImage(Bitmap input, int progressOffset) {
        final ProgressDialog[] dialog = {ProgressDialog.show(this, "", getString(R.string.processing_image), true)};
        dialog[0].setCancelable(false);

        final Bitmap[] result = new Bitmap[1];
        new Thread(new ImageMaskTask(this, result, input, progressOffset, dialog[0], 1)).start();

        dialog[0].setOnDismissListener(new DismissAction(2, this, result));
    }

    /**
     * Static and given the activity explicitly; it returns without doing anything when no source
     * bitmap is set.
     */
    public static void analyzeImage(LabPixzDripActivity activity) {
        Bitmap bitmap = sourceBitmap;
        if (bitmap == null) {
            return;
        }
        com.bumptech.glide.BitmapHelpers.scaleToFit(bitmap, 1024, 1024);
        Bitmap bitmap2 = sourceBitmap;
        // BODY_SEG asks the analyzer to separate a person's body from the background.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .create();
        activity.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        if (bitmap2 == null) {
            Toast.makeText(activity.getApplicationContext(),R.string.failed_to_save_picture, Toast.LENGTH_SHORT).show();
            return;
        }
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap2)
                .create();
        // asyncAnalyseFrame returns at once; the segmentation result arrives later through the
        // listeners registered on the task below.
        final Task<MLImageSegmentation> task = activity.analyzer.asyncAnalyseFrame(frame);

        task.b(new DripActivityCallbacks2(activity));
        task.a(new DripActivityCallbacks(activity));

    }

    /**
     * Loads filename into the mask view with the displayOptions built in onCreate, so it must not
     * run before onCreate has set them; progress goes to DripActivityCallbacks2.
     */
    public final void loadMaskImage(String filename) {

        ImageLoader bokehLoader = ImageLoader.getInstance();
        ImageView targetView = mask;

        bokehLoader.displayImage(
                filename,
                targetView,
                displayOptions,
                new DripActivityCallbacks2(this)

        );
    }

    /**
     * Same load as loadMaskImage; the only difference is that DripActivityCallbacks gets the
     * events.
     */
    public final void loadMaskImageWithListener(String filename) {
        ImageLoader bokehLoader = ImageLoader.getInstance();
        ImageView targetView = mask;

        bokehLoader.displayImage(
                filename,
                targetView,
               displayOptions,
                new DripActivityCallbacks(this)
        );
    }

    @Override
    public void onDestroy() {
        // Releases the analyzer before the activity is torn down; the value is null if
        // analyzeImage never ran.
        stopAnalyzer(analyzer);
        super.onDestroy();
    }
}
