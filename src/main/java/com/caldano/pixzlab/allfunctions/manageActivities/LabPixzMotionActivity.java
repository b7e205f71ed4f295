package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzEditor.photoMotionView;
import com.google.android.gms.ads.MobileAds;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.listeners.BackClickListener;
import app.listeners.BaseEditorActivity;
import app.listeners.EraserClickListener;
import app.listeners.LayoutChangeListener;
import app.listeners.MotionDoneClickListener;
import app.listeners.MotionSeekListener;
import app.startup.ActivityPreloader;
import filters.ColorFilterUtils;
import flags.AppConfig;

/**
 * Motion screen, opened from Home (tool 13) or the editor's effects. It takes the image left in
 * ColorFilterUtils.bitmap; after the first layout LayoutChangeListener segments it (TaggedDispatcher
 * and TaskDispatcher kind 27), and the subject then trails behind itself along the angle, in
 * motionLevel fading copies of at most motionAlpha. MotionDoneClickListener hands resultBitmap back.
 */
public class LabPixzMotionActivity extends BaseEditorActivity {
    public static Bitmap sourceBitmap;
    /** The eraser's answer (request 1024), then the finished picture. */
    public static Bitmap resultBitmap;

    public photoMotionView touchImageView;
    public ImageView previewImage;
    public Matrix imageMatrix;
    public Matrix initialMatrix;
    public int layoutPassCount = 0;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public Bitmap foreground;
    public Bitmap baseBitmap;
    public Bitmap eraserSource;
    public boolean hasForeground = false;
    // Start values match the bars' progress in screen_motion.
    public double angleRadians = 0.0;
    public int motionLevel = 10;
    public int motionAlpha = 127;
    public TextView angleText;
    public TextView levelText;
    public TextView alphaText;
    public InterstitialAdManager exitHandler;
    /** True when opened from Home: done then opens the editor instead of returning to it. */
    public boolean returnResult;

    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onBackPressed() { exitHandler.showInterstitialThenStart(null, true, AppSettings.isInterBackMotion); }

    @Override
    public final void onDestroy() {
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The eraser answers through the static resultBitmap: the cleaned subject. It recycles the
        // copy it was given either way, so the next draw makes a new one.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK && resultBitmap != null) {
                baseBitmap = resultBitmap;
                hasForeground = true;
            }
            eraserSource = null;
            updateMotion(0.0f, 0.0f);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppConfig.darkMode = getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false);
        setTheme(AppConfig.darkMode ? R.style.AppThemeDark : R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.screen_motion);
        returnResult = getIntent().getBooleanExtra("booleanServicfeStatus", false);
        sourceBitmap = ColorFilterUtils.bitmap;
        if (sourceBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.error_bitmap_null), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        exitHandler = new InterstitialAdManager(this);
        boolean isPurchased = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("product", false);
        if (!AppConfig.isPremium && !isPurchased && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            MobileAds.initialize(this, new ActivityPreloader(10));
            if (AppSettings.isBannerMotion) new BannerAdHolder().loadBanner(this);
        }
        AppSettings.applyLocale(this);
        touchImageView = findViewById(R.id.motionTouchView);
        previewImage = findViewById(R.id.motionPreview);
        touchImageView.setImageBitmap(sourceBitmap);
        touchImageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
        angleText = findViewById(R.id.motionAngleText);
        levelText = findViewById(R.id.motionLevelText);
        alphaText = findViewById(R.id.motionAlphaText);
        ((SeekBar) findViewById(R.id.motionAngleBar)).setOnSeekBarChangeListener(new MotionSeekListener(this, 0));
        ((SeekBar) findViewById(R.id.motionLevelBar)).setOnSeekBarChangeListener(new MotionSeekListener(this, 1));
        ((SeekBar) findViewById(R.id.motionAlphaBar)).setOnSeekBarChangeListener(new MotionSeekListener(this, 2));
        findViewById(R.id.motionBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.motionEraser).setOnClickListener(new EraserClickListener(this));
        findViewById(R.id.motionDone).setOnClickListener(new MotionDoneClickListener(this));
    }

    /** Redraws with the bars' current values once the subject is known. */
    public final void updateMotion(float dx, float dy) {
        if (hasForeground) {
            applyOffset(dx, dy);
        }
    }

    /**
     * Draws the source, then motionLevel copies of the subject, copy i moved i steps (a hundredth of
     * the width) back along the angle and shifted by (dx, dy), the farthest the faintest, and the
     * subject itself on top.
     */
    public final void applyOffset(float dx, float dy) {
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        float step = Math.max(1.0f, sourceBitmap.getWidth() / 100.0f);
        float stepX = (float) Math.cos(angleRadians) * step;
        float stepY = (float) Math.sin(angleRadians) * step;
        for (int i = motionLevel; i >= 1; i--) {
            paint.setAlpha(motionAlpha * (motionLevel + 1 - i) / (motionLevel + 1));
            canvas.drawBitmap(baseBitmap, dx - stepX * i, dy - stepY * i, paint);
        }
        paint.setAlpha(255);
        canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, paint);
        resultBitmap = result;
        previewImage.setImageBitmap(result);
        // The eraser recycles what it is given, so it gets its own copy of the subject.
        if (eraserSource == null) {
            eraserSource = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
