/*
 * Runs the color-splash editor. onCreate takes the bitmap held by ColorFilterUtils and finishes if
 * it is null. Otherwise it keeps the bitmap as originalBitmap with a desaturated copy as
 * grayBitmap, and wires SplashView, the brush preview view, three seek bars and the tool buttons.
 * Most of the shared state sits in static fields, which are overwritten by each new instance.
 * Picking a swatch rebuilds grayBitmap from originalBitmap, tints it through a color matrix made
 * from the swatch color and hands it to SplashView. Seek bar moves change SplashView's stroke
 * width or shape radius and redraw the brush preview.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.ActionDispatchRunnable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;
import com.caldano.pixzlab.allfunctions.gladepixzViews.pixzedtSplashBrushView;
import com.makeramen.roundedimageview.RoundedImageView;

import brush.PathPaintHolder;

import java.io.File;
import java.util.Vector;

import app.listeners.BaseEditorActivity;
import app.listeners.BackgroundTaskRunnable;
import app.listeners.SplashBackClickListener;
import app.listeners.ToolSplashClickListener;
import app.listeners.SplashClickListener;
import app.listeners.ToolSplashPlayClickListener;
import app.listeners.ToolSplashShowClickListener;
import app.listeners.ToolSplashResetClickListener;
import app.listeners.ToolSplashScaleClickListener;

import flags.AppConfig;

import text.StringUtils;

import app.editor.frames.OnPickListener;
import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;

import app.ads.InterstitialAdManager;

import filters.ColorFilterUtils;

public class ToolSplashActivity extends BaseEditorActivity implements SeekBar.OnSeekBarChangeListener, OnPickListener {

    /**
     * Rebuilt from originalBitmap on every pick, so tints never stack on one another.
     */
    public static Bitmap grayBitmap;
    public ImageView backImage, eraserImage, brushImage, doneImage;
    public RecyclerView toolList;
    public InterstitialAdManager exitDialog;
    public RelativeLayout rootLayout;
    public ActionDispatchRunnable updateRunnable;
    public View toolbarView;

    public static RoundedImageView roundedPreview;

    /**
     * Replaced by a new empty Vector on every onCreate.
     */
    public static Vector strokes;
    public static Bitmap originalBitmap;
    public static pixzedtSplashBrushView brushView;
    public static SeekBar alphaSeekBar;
    public static SeekBar radiusSeekBar;
    public static SeekBar thresholdSeekBar;

    public static SplashView splashView;
    public static int screenWidth;

    /**
     * Draws the source through a zero-saturation color matrix into a new ARGB_4444 bitmap of the
     * same size. The result keeps alpha, but with 4 bits per channel its gradients are coarser
     * than the source's.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onPick(ColorItem2 color, int index) {
        // Starts again from the untinted original, so each swatch replaces the earlier tint rather
        // than adding to it.
        grayBitmap = toGrayscale(originalBitmap);

        Canvas canvas = new Canvas(grayBitmap);
        Paint paint = new Paint();

        // Each byte of the ARGB int is scaled by 1/256. For 0xFFFF8040 this gives r 255/256 ≈
        // 0.996, g 128/256 = 0.5, b 64/256 = 0.25 and a ≈ 0.996, so no factor ever reaches exactly
        // 1.
        int colorInt = color.color;
        float r = (colorInt >> 16 & 0xFF) / 256.0f;
        float g = (colorInt >> 8 & 0xFF) / 256.0f;
        float b = (colorInt & 0xFF) / 256.0f;
        float a = (colorInt >> 24 & 0xFF) / 256.0f;

        // The 4x5 matrix only scales, with no offsets or channel mixing. Under the example above,
        // a gray pixel of 200 becomes about 199, 100, 50.
        float[] matrix = new float[]{r, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, a, 0};
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(grayBitmap, 0, 0, paint);

        splashView.image = grayBitmap;
        // Copies SplashView's current matrix into its matrixValues array before refresh, then
        // refresh redraws with the new image.
        splashView.matrix.getValues(splashView.matrixValues);
        splashView.refresh();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 2) {
            File file = StringUtils.isNotEmpty(null) ? new File((String) null) : null;
            if (file != null && file.exists()) {
                FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                this.rootLayout.post(new BackgroundTaskRunnable(this, 7));
            }
        } else if (intent == null || intent.getData() == null) {
            Log.e("TAG", "");
        } else {
            if (i == 3) {
                intent.getData();
            }
            if (StringUtils.isNotEmpty(null)) {
                this.rootLayout.post(new BackgroundTaskRunnable(this, 7));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the interstitial manager, gated by isInterToolSplashBack, and needs
        // exitDialog, which is set only after the bitmap check passes.
        exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterToolSplashBack);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before setContentView so that the layout inflates with it.
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.player_split);
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
        }

        // The product flag from whatsapp_pref is read here and passed to the save button's
        // listener.
        SharedPreferences sharedpreferences = getSharedPreferences("whatsapp_pref", 0);
        boolean elseFreePlanUnlocked = sharedpreferences.getBoolean("product", false);

        AppSettings.applyLocale(this);
        this.rootLayout = findViewById(R.id.main_layout);
        ToolSplashActivity.brushView = findViewById(R.id.brush_view);
        strokes = new Vector<>();
        // Stores the display width in pixels in the static screenWidth.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        ToolSplashActivity.splashView = findViewById(R.id.splash_view);

        Bitmap sharedBitmap = ColorFilterUtils.bitmap;

        // With no shared bitmap, the activity finishes before any bitmap, ad manager or listener
        // is set up.
        if (sharedBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        originalBitmap = sharedBitmap;
        exitDialog = new InterstitialAdManager(this);

        grayBitmap = toGrayscale(originalBitmap);
        this.backImage = findViewById(R.id.ivBack);
        this.eraserImage = findViewById(R.id.ivEraser);
        this.brushImage = findViewById(R.id.ivPencil);
        this.doneImage = findViewById(R.id.doneButton);
        roundedPreview = findViewById(R.id.ivPreview);
        toolbarView = findViewById(R.id.toolbar);
        listenersInit(elseFreePlanUnlocked);

    }

    private void listenersInit(boolean elseFreePlanUnlocked) {
        radiusSeekBar = findViewById(R.id.radiousSeekbar);
        thresholdSeekBar = findViewById(R.id.tolarenceSeekbar);
        alphaSeekBar = findViewById(R.id.alphaSeekbar);

        // The ranges are radius 0–100, alpha 0–240 and tolerance 0–100, and the tolerance bar
        // starts in the middle.
        radiusSeekBar.setMax(100);
        alphaSeekBar.setMax(240);
        thresholdSeekBar.setMax(100);

        thresholdSeekBar.setProgress(50);

        // Starting positions come from SplashView's current values, and the float shapeRadius is
        // truncated to an int.
        radiusSeekBar.setProgress((int) splashView.shapeRadius);
        alphaSeekBar.setProgress(splashView.strokeWidth);

        radiusSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        thresholdSeekBar.setOnSeekBarChangeListener(this);

        // setup runs after the seek bars are read and wired, and after splashView has been found
        // in onCreate.
        splashView.setup();


        Handler handler = new Handler();
        // Posted on a Handler bound to the thread running onCreate, so the runnable starts only
        // after the current message, onCreate included, finishes.
        updateRunnable = new ActionDispatchRunnable(14, this, handler);
        handler.post(updateRunnable);

        findViewById(R.id.backButton).setOnClickListener(new SplashBackClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new ToolSplashClickListener(this, elseFreePlanUnlocked));

        toolList = findViewById(R.id.rv_long_tools);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, toolList);
        ColorSwatchAdapter colorSwatchAdapter = new ColorSwatchAdapter(ToolSplashActivity.this, ToolSplashActivity.this);
        toolList.setAdapter(colorSwatchAdapter);

        findViewById(R.id.ivEraser).setOnClickListener(new SplashClickListener(this));
        findViewById(R.id.ivPencil).setOnClickListener(new ToolSplashPlayClickListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new ToolSplashShowClickListener(this));
        findViewById(R.id.doneButton).setOnClickListener(new ToolSplashResetClickListener(this));
        findViewById(R.id.ivScale).setOnClickListener(new ToolSplashScaleClickListener());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int id = seekBar.getId();
        if (id == R.id.alphaSeekbar) {
            // Here i equals the alpha bar's progress. It sets the preview paint's alpha (0–240)
            // and SplashView's stroke width to i + 15, so the bar maps to widths 15–255.
            brushView.hollow = false;
            brushView.setShapeRadiusRatio(splashView.shapeRadius);
            PathPaintHolder paintHolder = brushView.shape;
            ((Paint) paintHolder.paint).setAlpha(alphaSeekBar.getProgress());
            brushView.invalidate();
            splashView.strokeWidth = i + 15;
            splashView.update();
        } else if (id == R.id.radiousSeekbar) {
            Log.wtf("radious :", "" + radiusSeekBar.getProgress());
            // The radius is (progress + 10) / baseRadius, so with a baseRadius of 50, progress 40
            // gives 1.0 and progress 100 gives 2.2.
            splashView.shapeRadius = ((float) (radiusSeekBar.getProgress() + 10)) / splashView.baseRadius;
            splashView.update();
        } else if (id == R.id.tolarenceSeekbar) {
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() != R.id.tolarenceSeekbar) {
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
