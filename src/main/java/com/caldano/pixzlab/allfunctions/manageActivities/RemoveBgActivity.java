/*
 * Runs the background-removal screen. onCreate copies the shared ColorFilterUtils.bitmap into the
 * static sourceBitmap, binds views to listener objects from app.listeners, and loads the bg.json
 * catalog into ringModel to feed the thumbnail strip. segmentSource fits a copy of sourceBitmap to
 * the preview and hands the full-size bitmap to the HMS segmentation analyzer, whose task
 * callbacks are RemoveBgCallback instances. processImageAsync runs ImageMaskTask on a worker
 * thread behind a modal dialog. buildOutlineBitmaps turns a bitmap's alpha into shrunk and grown
 * blurred masks. The analyzer is kept in a field so onDestroy can pass it to stopAnalyzer.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import app.editor.frames.ProductPreviewAdapter2;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.dialog.DismissAction;

import filters.ColorFilterUtils;

import flags.AppConfig;

import app.image.BitmapCallback;
import app.image.EmptyCallback;
import app.image.TaggedItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.listeners.BaseEditorActivity;
import app.listeners.ImageMaskTask;
import app.listeners.RecyclerScrollListener;
import app.listeners.RemoveBgCallback;
import app.listeners.RemoveBgExecuteListener;
import app.listeners.RemoveBgFinishListener;
import app.listeners.RemoveBgRunnable;
import app.listeners.RemoveBgSeekListener;
import app.listeners.RemoveBgStartListener;
import app.listeners.RemoveBgTabClickListener;
import app.listeners.RemoveBgTabSwapClickListener;

import display.ExecutionLimiter;

import app.startup.ActivityPreloader;

import touch.ImageTouchListener;
import com.caldano.pixzlab.R;

/**
 * Background-removal editor. It runs when ColorFilterUtils.bitmap holds an image, segments
 * it with the HMS image segmentation analyzer, and applies blur, stroke, shadow and glow from four
 * seek bars. The static bitmaps outlive this instance and are shared with other screens.
 */
public class RemoveBgActivity extends BaseEditorActivity {
    /**
     * Static, so these bitmaps live as long as the process does, not the activity. resultBitmap is
     * read back in onActivityResult for request code 1024.
     */
    public static Bitmap resultBitmap = null;
    public static Bitmap savedBitmap = null;
    public static Bitmap sourceBitmap = null;
    public static Bitmap tempBitmap = null;
    public RelativeLayout containerLayout;
    public ImageView backButtonImage;
    public ImageView nextButtonImage;
    /**
     * Null until segmentSource runs. onDestroy passes it to stopAnalyzer either way.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public TabLayout categoryTabs;

    public DisplayOptions imageOptions;
    public boolean enabled = true;
    public boolean busy = false;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayoutManager layoutManager;

    public ImageView previewImage;
    public boolean serviceStatus;

    /**
     * Sixteen evenly spaced values, 0 through 150 in steps of 10.
     */
    public final int[] progressSteps  ={0,10,20,30,40,50,60,70,80,90,100, 110,120, 130,140,150};
    /**
     * Raw list that onCreate fills with the strings "1" to "367".
     */
    public final ArrayList frameNames = new ArrayList();
    /**
     * Replaced when a request 1024 returns OK with a non-null resultBitmap. onCreate passes its
     * current value to processImageAsync.
     */
    public Bitmap pickedBitmap;
    public ImageView backgroundImage;
    public SeekBar blurSeekBar;
    public SeekBar strokeSeekBar;
    public SeekBar glowSeekBar;
    public SeekBar shadowSeekBar;
    /**
     * Starts as the same object as sourceBitmap. segmentSource replaces it with a copy scaled to
     * the preview view's current width and height.
     */
    public Bitmap scaledBitmap;
    public InterstitialAdManager interstitialHelper;
    public RewardedAdManager adManager;
    public RecyclerView thumbnailList;
    public RingModel ringModel = null;
    public ImageView galleryImage;

    @Override
    public final void attachBaseContext(Context localizedBase) {
        attachContext(AppSettings.applyLocale(localizedBase));
    }

    /**
     * A result code of -1 is RESULT_OK, and every other result is ignored. Request 1024 reads the
     * static resultBitmap and not the intent. Any other OK request is treated as a content URI
     * pick and decoded into galleryImage.
     */
    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        Bitmap bitmap;
        if (i11 == -1 && i10 == 1024) {
            bitmap = resultBitmap;
            if (bitmap != null) {
                this.pickedBitmap = bitmap;
                previewImage.setImageBitmap(this.pickedBitmap);
            }
        } else if (i11 == -1) {
            // Try-with-resources closes the stream on every path. A missing file shows a long
            // toast (duration 1); other I/O errors are only logged.
            try (InputStream pickedStream = getContentResolver().openInputStream(intent.getData())) {
                bitmap = BitmapFactory.decodeStream(pickedStream);
                galleryImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.saved), 1)
                        .show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the interstitial helper with no target intent, and super is not called.
        // Whether the screen closes therefore depends on that helper and the isInterBackRemoveBg
        // flag.
        interstitialHelper
                .showInterstitialThenStart(null, true, AppSettings.isInterBackRemoveBg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The assignment inside the condition stores the "dark" preference into AppConfig.darkMode
        // and then branches on it. The theme has to be set before setContentView for it to apply.
        if (AppConfig.darkMode = this.getSharedPreferences("push", 0).getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(savedInstanceState);
        this.hideSystemUi();
        setContentView(R.layout.activity_remove_bg);
        // On API 28 and later, the window may draw into the display cutout, and the spacer view is
        // shown so content does not sit under it.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            (findViewById(R.id.cutoutSpacer)).setVisibility(View.VISIBLE);
        }

        this.getIntent().getStringExtra("openFrom");
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly. A missing key reads as false.
        this.serviceStatus = this.getIntent().getExtras().getBoolean("booleanServicfeStatus");
        // All setup runs only when another screen has left a bitmap in ColorFilterUtils.bitmap.
        // Otherwise the code falls through to the toast and finish at the end.
        if (ColorFilterUtils.bitmap != null) {
            sourceBitmap = ColorFilterUtils.bitmap;
            interstitialHelper = new InterstitialAdManager(this);
            adManager = new RewardedAdManager(this);
            boolean productStatus = getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
            scaledBitmap = sourceBitmap;
            // Ad SDK setup, the rewarded ad and the banner load only when none of the three
            // premium or product flags is set.
            if (!AppConfig.isPremium && !productStatus
                    && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                MobileAds.initialize(this, new ActivityPreloader(22));
                adManager.loadRewardedAd();
                if (AppSettings.isBannerRemoveBg) {
                    new BannerAdHolder().loadBanner(this);
                }
            }
            AppSettings.applyLocale(this);
            com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
            // Default decode options, used as decodingOptions in the display options below.
            BitmapFactory.Options options = new BitmapFactory.Options();
            ExecutionLimiter limiter = new ExecutionLimiter(9);

            // Display options for loadBackgroundImage. The same drawable resource serves as the
            // loading, empty-URI and failure placeholder. Results are cached in memory and on
            // disk, EXIF orientation is honoured, and ExecutionLimiter(9) acts as the displayer.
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
            displayOptions.displayer = limiter;
            displayOptions.handler = null;
            displayOptions.syncLoading = false;
            imageOptions = displayOptions;

            // RemoveBgRunnable mode 1 runs 10 ms after onCreate. Mode 0 is posted to previewImage
            // below, so both run on the UI thread after onCreate returns, not inline.
            new Handler().postDelayed(new RemoveBgRunnable(this, 1), 10L);

            for (int i = 1; i <= 367; i++) {
                frameNames.add("" + i);
            }
            previewImage = findViewById(R.id.previewImage_0232);
            containerLayout = findViewById(R.id.containerLayout_0290);
            previewImage.post(new RemoveBgRunnable(this, 0));

            categoryTabs = findViewById(R.id.categoryTabs);
            galleryImage = findViewById(R.id.galleryImage);
            backgroundImage = findViewById(R.id.backgroundImage);

            backButtonImage = findViewById(R.id.backButtonImage);
            nextButtonImage = findViewById(R.id.nextButtonImage);
            titleText = findViewById(R.id.titleText);
            subtitleText = findViewById(R.id.subtitleText);
            thumbnailList = findViewById(R.id.thumbnailList);
            previewImage.setOnTouchListener(new ImageTouchListener(this));
            findViewById(R.id.removeBgTab).setOnClickListener(new RemoveBgTabClickListener(this));
            findViewById(R.id.removeBgTabSwap).setOnClickListener(new RemoveBgTabSwapClickListener(this));
            findViewById(R.id.removeBgStart).setOnClickListener(new RemoveBgStartListener(this));
            findViewById(R.id.adjustCancel).setOnClickListener(new RemoveBgExecuteListener(this));
            findViewById(R.id.adjustApply).setOnClickListener(new RemoveBgFinishListener(this));

            // Orientation 0 is horizontal and is not reversed.
            layoutManager = new LinearLayoutManager(this, 0, false);
            thumbnailList.setLayoutManager(layoutManager);
            thumbnailList.setHasFixedSize(true);
            // available() is taken as the whole asset size and read in one call. If reading fails,
            // json stays null and Gson returns null for it. ringModel must be non-null after this
            // block, since the log and adapter below call getData() on it.
            try {
                Gson gson = new Gson();
                String json = null;
                try {
                    InputStream is = getAssets().open("bg.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                ringModel = gson.fromJson(json, RingModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("ContentValues", "onCreate: setFrame "+ringModel.getData());
            // Loads a remote image as a Bitmap. EmptyCallback and BitmapCallback, both mode 7,
            // receive the request events and the result.
            RequestBuilder request = com.bumptech.glide.Glide.with(getApplicationContext())
                    .asBitmap()
                    .load("https://images.example/bg/RD-1.png")
                    .listener(new EmptyCallback(this, 7));
            request.into(new BitmapCallback(this, 7));

            // The strip shows only the first category from the catalog. RemoveBgCallback receives
            // the adapter's callbacks.
            ProductPreviewAdapter2 adapter = new ProductPreviewAdapter2(this, ringModel.getData().get(0), false, new RemoveBgCallback(this));
            thumbnailList.setAdapter(adapter);

            // TabLayout selects the first tab as it is added. The selection listener is attached
            // only after all fifteen tabs exist, so it does not see that initial selection.
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_1)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_2)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_3)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_4)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_5)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.neon)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_7)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_8)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_9)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.filter_tab_15)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_11)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_12)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_13)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_14)));
            categoryTabs.addTab(categoryTabs.newTab().setText(getResources().getString(R.string.bg_tab_15)));

            categoryTabs.addOnTabSelectedListener(new TaggedItem(this, 6));
            thumbnailList.addOnScrollListener(new RecyclerScrollListener(this));

            blurSeekBar = findViewById(R.id.blurSeekBar_03bb);
            strokeSeekBar = findViewById(R.id.strokeSeekBar);
            glowSeekBar = findViewById(R.id.glowSeekBar);
            shadowSeekBar = findViewById(R.id.shadowSeekBar);

            // Runs once with the blur bar's starting progress before any seek listener is
            // attached. Each listener's second argument picks its bar: 0 stroke, 1 blur, 2 shadow,
            // 3 glow.
            processImageAsync(pickedBitmap, blurSeekBar.getProgress());
            strokeSeekBar.setOnSeekBarChangeListener(new RemoveBgSeekListener(this, 0));
            blurSeekBar.setOnSeekBarChangeListener(new RemoveBgSeekListener(this, 1));
            shadowSeekBar.setOnSeekBarChangeListener(new RemoveBgSeekListener(this, 2));
            glowSeekBar.setOnSeekBarChangeListener(new RemoveBgSeekListener(this, 3));
            // Returning here skips the empty-image toast and finish below.
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.image_empty), 0).show();
        this.finish();
    }

    /**
     * Reveals the view from its centre out to a radius of half its larger side. A 400x300 view
     * starts at (200,150) with end radius 200. Visibility 0 (VISIBLE) is set before start so the
     * animation can be seen. createCircularReveal needs the view to be attached.
     */
    public final void revealView(View view) {
        Animator animator = ViewAnimationUtils.createCircularReveal(
                view,
                view.getMeasuredWidth() / 2,
                view.getMeasuredHeight() / 2,
                0.0F,
                (float) (Math.max(view.getWidth(), view.getHeight()) / 2)
        );
        view.setVisibility(0);
        animator.start();
    }


    /**
     * Blurs the source's alpha into base at radius outlineSize. It returns two same-size copies of
     * that blurred mask: [0] shrunk by 2*outlineSize per axis and centred at
     * (outlineSize,outlineSize), and [1] grown by the same amount and drawn at
     * (-outlineSize,-outlineSize) so its edges are cropped. For a 200x100 source and size 10, [0]
     * is 180x80 at (10,10) and [1] is 220x120 at (-10,-10). The source must be larger than
     * 2*outlineSize in both axes, or the shrinking scale gets a non-positive size.
     */
    public final Bitmap[] buildOutlineBitmaps(Bitmap source, int outlineSize) {
        int offset = outlineSize;
        int dim = outlineSize * 2;
        Bitmap[] results = new Bitmap[2];

        Bitmap base = Bitmap.createBitmap(
                source.getWidth(), source.getHeight(), source.getConfig()
        );
        // extractAlpha yields an alpha-only bitmap. Drawn with a default Paint, it becomes a
        // blurred black silhouette on base.
        Bitmap alpha = source.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(base);

        Paint blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setMaskFilter(new BlurMaskFilter(offset, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alpha, 0.0F, 0.0F, blurPaint);

        Bitmap innerCanvas = Bitmap.createBitmap(
                base.getWidth(), base.getHeight(), base.getConfig()
        );
        Bitmap innerScaled = Bitmap.createScaledBitmap(
                base, base.getWidth() - dim, base.getHeight() - dim, true
        );
        Canvas innerDraw = new Canvas();
        innerDraw.setBitmap(innerCanvas);
        innerDraw.drawBitmap(innerScaled, (float) offset, (float) offset, null);
        results[0] = innerCanvas;

        Bitmap outerCanvas = Bitmap.createBitmap(
                base.getWidth(), base.getHeight(), base.getConfig()
        );
        Bitmap outerScaled = Bitmap.createScaledBitmap(
                base, base.getWidth() + dim, base.getHeight() + dim, true
        );
        Canvas outerDraw = new Canvas();
        outerDraw.setBitmap(outerCanvas);
        outerDraw.drawBitmap(
                outerScaled, (float) (-offset), (float) (-offset), null
        );
        results[1] = outerCanvas;

        return results;
    }

    /**
     * Shows a non-cancelable, indeterminate dialog while ImageMaskTask works on a new thread. The
     * one-slot array is shared by the task and the DismissAction, so the worker's result reaches
     * the dismiss handler.
     */
    public final void processImageAsync(Bitmap bmp, int sigma) {
        ProgressDialog loadDialog = ProgressDialog.show(
                this, "", getResources().getString(R.string.loading), true
        );
        loadDialog.setCancelable(false);

        Bitmap[] holder = new Bitmap[1];
        new Thread(new ImageMaskTask(this, holder, bmp, sigma, loadDialog, 2)).start();

        loadDialog.setOnDismissListener(new DismissAction(3, this, holder));
    }

    /**
     * Relies on imageOptions and backgroundImage, which onCreate sets, so it must only be called
     * after setup has run.
     */
    public final void loadBackgroundImage(String url) {
        ImageLoader.getInstance().displayImage(url, backgroundImage, imageOptions, new RemoveBgCallback(this));
    }

    @Override
    public final void onDestroy() {
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }

    /**
     * Static and given the activity explicitly. It does nothing when sourceBitmap is null. The
     * fitted copy uses the preview's current size, while the analyzer receives the full-size
     * sourceBitmap, not scaledBitmap.
     */
    public static void segmentSource(RemoveBgActivity self) {
        if (sourceBitmap != null) {
            self.scaledBitmap = com.bumptech.glide.BitmapHelpers.scaleToFit(sourceBitmap, self.previewImage.getWidth(), self.previewImage.getHeight());
            Bitmap img = sourceBitmap;
            MLImageSegmentationSetting settings = new MLImageSegmentationSetting.Factory().
                    setAnalyzerType(0).create();
            self.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings);

            if (img == null) {
                Toast.makeText(self.getApplicationContext(), R.string.segmentation_error, 0).show();
            } else {
                // Wraps the bitmap in an MLFrame and starts asynchronous analysis. Both listeners
                // registered on the returned task are RemoveBgCallback instances bound to this
                // activity.
                MLFrame frame = new MLFrame.Creator().setBitmap(img).create();
                Task task = self.segmentationAnalyzer.asyncAnalyseFrame(frame);
                task.b(new RemoveBgCallback(self));
                task.a(new RemoveBgCallback(self));
            }
        }
    }

}
