/*
 * Runs the cut-out editing screen. onCreate copies ColorFilterUtils.bitmap into the static
 * sourceBitmap and finishes early when none is set; otherwise it wires the views, ad setup and
 * listeners, and queues two runnables. runSegmentation fits the source to maskView and starts
 * asynchronous image segmentation of the full source, with two dispatchers that hold this activity
 * as callbacks. processImage runs ImageMaskTask on a background thread behind a loading dialog,
 * and the dismiss listener reads the task's output from a shared one-element array.
 * createOutlineBitmaps builds blurred inner and outer alpha outlines, and onDestroy stops the
 * analyzer.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import app.dispatch.TaggedDispatcher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.BitmapHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.MobileAds;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.bridge.TaskDispatcher;

import app.listeners.BaseEditorActivity;
import app.listeners.ImageMaskTask;
import app.listeners.CutOutActivityRunnable;
import app.listeners.CutOutTaskClickListener;
import app.listeners.CutOutBackClickListener;
import app.listeners.CutOutEraserClickListener;
import app.listeners.CutOutEraserOpenListener;
import app.listeners.CutOutCycleClickListener;

import app.ads.InterstitialAdManager;

import app.ads.BannerAdHolder;

import app.image.SeekBarListener;

import app.dialog.DismissAction;

import app.startup.ActivityPreloader;

import touch.ImageTouchListener;

import filters.ColorFilterUtils;

import flags.AppConfig;
import com.caldano.pixzlab.R;

public class LabPixzCutOutActivity extends BaseEditorActivity {
    // Static fields
    public static Bitmap pickedBitmap;
    /**
     * Static, so it is shared by every instance; onCreate resets it to 1.
     */
    public static int zoomLevel = 1;
    public static Bitmap cachedBitmap;
    /**
     * Static so that the static runSegmentation can read it; onCreate assigns it from
     * ColorFilterUtils.bitmap.
     */
    public static Bitmap sourceBitmap;
    // Instance fields
    public int canvasHeight;
    /**
     * Display width in pixels, filled in onCreate and used to fit the preview drawable.
     */
    public int screenWidth;
    public boolean enabled = true;
    /**
     * Starts as the full sourceBitmap; runSegmentation replaces it with a copy fitted to
     * maskView's size.
     */
    public Bitmap scaledBitmap;
    public Bitmap workBitmap;
    /**
     * Set from pickedBitmap on a successful result for request 1024 and then shown in maskView.
     */
    public Bitmap currentBitmap;
    public ImageView previewView;
    public ImageView maskView;
    /**
     * Created in runSegmentation and passed to stopAnalyzer in onDestroy; it stays null if
     * segmentation never starts.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * Read from the "product" preference; if this, AppConfig.isPremium or premiumPurchaseDone is
     * true, ad setup is skipped.
     */
    public boolean isPurchased = false;
    public InterstitialAdManager backHandler;
    public SeekBar blurSeekBar;
    public LabPixzCutOutActivity instance;


    /**
     * Wraps the incoming context with AppSettings.applyLocale before it is attached, so resources
     * resolve in the chosen locale.
     */
    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1024 with pickedBitmap already set replaces
        // the displayed image; every other result is ignored after the super call.
        if (resultCode == RESULT_OK && requestCode == 1024 && pickedBitmap != null) {
            currentBitmap = pickedBitmap;
            maskView.setImageBitmap(currentBitmap);
        }
    }

    @Override
    public final void onBackPressed() { backHandler.showInterstitialThenStart(null, true, AppSettings.isInterCutOutBack); }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before setContentView inflates the layout, so the dark flag from
        // the "push" preferences is read first and cached in AppConfig.darkMode.
        SharedPreferences prefs = getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig.darkMode = prefs.getBoolean("dark", false);
        if (AppConfig.darkMode) setTheme(R.style.AppThemeDark); else setTheme(R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_lab_pixz_cutout);
        // On API 28 and above the window may draw into the short-edge display cutout, and the
        // spacer view is made visible.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }
        instance = this;
        isPurchased = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("product", false);
        Bitmap selected = ColorFilterUtils.bitmap;
        // Without a picked image a toast is shown and the activity finishes, returning before the
        // rest of the setup, including backHandler, runs.
        if (selected == null) { Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show(); finish(); return; }
        sourceBitmap = selected;
        backHandler = new InterstitialAdManager(this);
        AppSettings.applyLocale(this);
        scaledBitmap = sourceBitmap;
        // The ads SDK is initialized, and a banner is loaded when enabled for this screen, only
        // when none of the three purchase flags is set.
        if (!AppConfig.isPremium && !isPurchased && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(5));
            if (AppSettings.isBannerCutOut) new BannerAdHolder().loadBanner(this);
        }
        previewView = findViewById(R.id.previewView_0239);
        maskView = findViewById(R.id.maskView);
        // The first runnable runs on a new handler after 10 ms; maskView.post defers the second
        // until the view is attached to a window.
        new Handler().postDelayed(new CutOutActivityRunnable(this, 0), 10);
        maskView.post(new CutOutActivityRunnable(this, 1));
        maskView.setOnTouchListener(new ImageTouchListener(this));
        blurSeekBar = findViewById(R.id.blurSeekBar_03bb);
        // When currentBitmap is already set, it is processed at once, using the seek bar's current
        // progress as the outline size.
        if (currentBitmap != null) processImage(currentBitmap, blurSeekBar.getProgress());
        blurSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Leaves 120 dp of the screen height for other controls; for example, if 120 dp is 360 px
        // on a 2000 px tall display, canvasHeight is 1640.
        canvasHeight = screenHeight - BitmapHelpers.dpToPx(this, 120.0F);
        zoomLevel = 1;
        // The drawable resource is decoded to fit within screenWidth by canvasHeight, so both
        // values must be computed before this line.
        previewView.setImageBitmap(BitmapHelpers.decodeResourceToFit(this, 2131231866, screenWidth, canvasHeight));
        findViewById(R.id.adjustCancel).setOnClickListener(new CutOutTaskClickListener(this));
        findViewById(R.id.adjustApply).setOnClickListener(new CutOutBackClickListener(this));
        findViewById(R.id.cutOutEraser).setOnClickListener(new CutOutEraserClickListener(this));
        findViewById(R.id.cutOutEraserOpen).setOnClickListener(new CutOutEraserOpenListener(this));
        findViewById(R.id.imageView).setOnClickListener(new CutOutCycleClickListener(this));
    }

    // Blurs the alpha mask of src, then returns it shrunk inward [0] and grown outward [1] by size
    public final Bitmap[] createOutlineBitmaps(Bitmap src, int size) {
        Bitmap[] outlines = new Bitmap[2];
        // Same size and config as src; it receives the blurred alpha silhouette.
        Bitmap borderBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        // extractAlpha keeps only the alpha channel, so the blur spreads the shape's edge rather
        // than its colours.
        Bitmap alphaBitmap = src.extractAlpha();

        Canvas canvas = new Canvas();
        canvas.setBitmap(borderBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The blur radius equals size, so the edge softens over roughly size pixels.
        paint.setMaskFilter(new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alphaBitmap, 0, 0, paint);

        outlines[0] = Bitmap.createBitmap(borderBitmap.getWidth(), borderBitmap.getHeight(), borderBitmap.getConfig());
        // Inner outline: the blurred mask shrinks by size on every side and is drawn at (size,
        // size). For example, a 500x400 source with size 10 becomes 480x380, centred in a 500x400
        // bitmap. 2*size must stay below both dimensions, otherwise createScaledBitmap receives a
        // non-positive size and throws.
        Bitmap innerScaled = Bitmap.createScaledBitmap(borderBitmap, borderBitmap.getWidth() - size * 2, borderBitmap.getHeight() - size * 2, true);
        canvas = new Canvas();
        canvas.setBitmap(outlines[0]);
        canvas.drawBitmap(innerScaled, size, size, null);

        outlines[1] = Bitmap.createBitmap(borderBitmap.getWidth(), borderBitmap.getHeight(), borderBitmap.getConfig());
        // Outer outline: the mask grows by size on every side and is drawn at (-size, -size) to
        // stay centred; in the same example it is 520x420, and the 500x400 target clips the
        // overflow.
        Bitmap outerScaled = Bitmap.createScaledBitmap(borderBitmap, borderBitmap.getWidth() + size * 2, borderBitmap.getHeight() + size * 2, true);
        canvas = new Canvas();
        canvas.setBitmap(outlines[1]);
        canvas.drawBitmap(outerScaled, -size, -size, null);

        return outlines;
    }

    public final void processImage(Bitmap src, int size) {
        // The result array is shared between ImageMaskTask and the dismiss listener: the task
        // writes its output into result[0], and the listener reads it after the non-cancelable
        // dialog closes.
        Bitmap[] result = {null}; ProgressDialog dialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true); dialog.setCancelable(false);
        new Thread(new ImageMaskTask(this, result, src, size, dialog, 0)).start();
        dialog.setOnDismissListener(new DismissAction(1, this, result));
    }

    // Starts segmentation of the source bitmap
    public static void runSegmentation(LabPixzCutOutActivity ctx) {
        // Does nothing until a source image has been set.
        if (sourceBitmap != null) {
            LabPixzCutOutActivity act = ctx.instance;
            // Uses maskView's current width and height, so the view must already be laid out with
            // a non-zero size.
            ctx.scaledBitmap = BitmapHelpers.scaleToFit(sourceBitmap, ctx.maskView.getWidth(), ctx.maskView.getHeight());
            Bitmap bitmap = sourceBitmap;
            MLImageSegmentationSetting settings = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
            // Each call creates a new analyzer in the field that onDestroy later stops; the
            // full-size source, not the fitted copy, is analysed.
            ctx.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings);
            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task<MLImageSegmentation> task = ctx.segmentationAnalyzer.asyncAnalyseFrame(frame);
                // Analysis is asynchronous, and the outcome later reaches the two registered
                // dispatchers, tagged 23 and 22, which hold this activity.
                task.b(new TaskDispatcher(ctx, 23));
                task.a(new TaggedDispatcher(ctx, 22));
            } else Toast.makeText(ctx.getApplicationContext(), R.string.segmentation_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the analyzer before the base class tears down.
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }
}
