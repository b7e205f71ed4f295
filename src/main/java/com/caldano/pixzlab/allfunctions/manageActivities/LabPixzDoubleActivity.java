/*
 * Runs a second editing screen with the same segmentation flow. onCreate copies
 * ColorFilterUtils.bitmap into the static sourceBitmap and finishes when none is set; otherwise it
 * wires a touch listener, an opacity seek bar and a colour seek bar, and queues two
 * ActivityRunnable steps. runSegmentation fits the source to touchView, sizes containerLayout to
 * the fitted bitmap, shows that bitmap in resultView, and starts asynchronous segmentation of the
 * full source. onDestroy stops the analyzer created there.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import app.dispatch.TaggedDispatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.BitmapHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.allfunctions.utils.ColorSeekBar;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.listeners.BaseEditorActivity;
import app.listeners.ActivityRunnable;
import app.listeners.ForegroundSegmentationListener;
import app.listeners.BackPressClickListener2;
import app.listeners.StartTaskClickListener;

import app.ads.InterstitialAdManager;

import app.image.SeekBarListener;

import touch.ImageTouchListener;

import filters.ColorFilterUtils;

import flags.AppConfig;
import com.caldano.pixzlab.R;

public class LabPixzDoubleActivity extends BaseEditorActivity{
    // Static field
    public static Bitmap sourceBitmap;
    /**
     * Set to this in onCreate.
     */
    public LabPixzDoubleActivity instance;

    public boolean enabled = true;
    /**
     * Starts as sourceBitmap; runSegmentation replaces it with a copy fitted to touchView.
     */
    public Bitmap segmentedBitmap;
    public InterstitialAdManager backHandler;
    public ImageView touchView;
    public RelativeLayout containerLayout;
    public ImageView overlayView;
    public ImageView resultView;

    /**
     * Created on each runSegmentation call and stopped in onDestroy; it stays null if segmentation
     * never starts.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onBackPressed() { backHandler.showInterstitialThenStart(null, true, AppSettings.isInterBackShadow); }

    @Override
    public final void onDestroy() {
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The dark flag is read before setContentView so that the chosen theme applies to the
        // inflated layout.
        SharedPreferences prefs = getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig.darkMode = prefs.getBoolean("dark", false);
        if (AppConfig.darkMode) setTheme(R.style.AppThemeDark); else setTheme(R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_lab_pixz_double);
        // On API 28 and above the window may use the short-edge cutout, and the spacer is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes()); findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE); }
        instance = this;
        Bitmap selected = ColorFilterUtils.bitmap;
        // With no picked image a toast is shown and the activity finishes before backHandler and
        // the views are set up.
        if (selected == null) { Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show(); finish(); return; }
        sourceBitmap = selected;
        backHandler = new InterstitialAdManager(this);
        AppSettings.applyLocale(this);
        segmentedBitmap = sourceBitmap;
        // Step 0 runs 1000 ms later; step 1 is posted to touchView further down, after its touch
        // listener is attached.
        new Handler().postDelayed(new ActivityRunnable(this, 0), 1000);
        containerLayout = (RelativeLayout) findViewById(R.id.containerLayout_0392);
        overlayView = (ImageView) findViewById(R.id.galleryImage);
        resultView = (ImageView) findViewById(R.id.previewImage_0232);
        touchView = findViewById(R.id.touchView_021c);
        touchView.setOnTouchListener(new ImageTouchListener(this));
        findViewById(R.id.adjustApply).setOnClickListener(new BackPressClickListener2(this));
        // Resets the Y-axis rotation to 0, so resultView starts without a flip.
        resultView.setRotationY(0);
        touchView.post(new ActivityRunnable(this, 1));
        SeekBar opacityBar = findViewById(R.id.opacityBar);
        opacityBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        findViewById(R.id.adjustCancel).setOnClickListener(new StartTaskClickListener(this));
        ((ColorSeekBar) findViewById(2131362748)).setOnColorChangeListener(new ForegroundSegmentationListener(this));
    }

    // Shows the scaled source bitmap and starts its segmentation
    public static void runSegmentation(LabPixzDoubleActivity ctx) {
        if (sourceBitmap != null) {
            LabPixzDoubleActivity act = ctx.instance;
            // Needs touchView to be laid out, because its width and height bound the fitted copy.
            ctx.segmentedBitmap = BitmapHelpers.scaleToFit(sourceBitmap, ctx.touchView.getWidth(), ctx.touchView.getHeight());
            // The container takes the fitted bitmap's exact pixel size, and its parameters are
            // built as LinearLayout.LayoutParams.
            ctx.containerLayout.setLayoutParams(new LinearLayout.LayoutParams(ctx.segmentedBitmap.getWidth(), ctx.segmentedBitmap.getHeight()));
            Bitmap bitmap = ctx.segmentedBitmap;
            if (bitmap != null && ctx.resultView != null) ctx.resultView.setImageBitmap(bitmap);
            // The full-size source, not the fitted copy, is sent for analysis.
            bitmap = sourceBitmap;
            MLImageSegmentationSetting settings = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
            ctx.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings);
            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task<MLImageSegmentation> task = ctx.segmentationAnalyzer.asyncAnalyseFrame(frame);
                // Both callbacks receive the asynchronous outcome later:
                // ForegroundSegmentationListener, which also listens to the colour seek bar, and a
                // dispatcher tagged 23.
                task.b(new ForegroundSegmentationListener(ctx));
                task.a(new TaggedDispatcher(ctx, 23));
            }
            else Toast.makeText(ctx.getApplicationContext(), R.string.segmentation_error, Toast.LENGTH_SHORT).show();
        }
    }
}
