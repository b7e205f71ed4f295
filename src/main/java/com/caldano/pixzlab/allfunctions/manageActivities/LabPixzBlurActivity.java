/*
 * Sets up a blur-brush editor. onCreate reads blur.json from assets into a RingModel, whose first
 * data entry fills a frames strip, and scales the bitmap from ColorFilterUtils.bitmap to fit the
 * screen. It then gives DrawingView the scaled image and a blurred brush derived from it, before
 * starting a BlurTask. Two TwoLineSeekBar sliders get ranges, starting values and
 * BlurSliderListener instances. The listener fields are built with this activity and an integer
 * argument, so they work on its views and bitmaps.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapHelpers;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.AllViews.TwoLineSeekBar;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.caldano.pixzlab.allfunctions.gladepixzViews.DrawingView;
import com.google.gson.Gson;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.BaseEditorActivity;
import app.listeners.BlurSliderListener;
import app.listeners.BlurTask;
import app.listeners.CloseClickListener;
import app.listeners.LabEffectListener;
import app.listeners.ProcessClickListener;

import flags.AppConfig;

import app.editor.frames.ProductPreviewAdapter2;

import filters.ColorFilterUtils;

public class LabPixzBlurActivity extends BaseEditorActivity {
    public RelativeLayout container;
    public DrawingView drawingView;
    /**
     * A same-size copy of scaledBitmap made in onCreate. The brush bitmap given to DrawingView is
     * produced from it by BitmapHelpers.blur with 15.
     */
    public Bitmap blurredBitmap;
    public Bitmap scaledBitmap;
    /**
     * Display size in pixels, read in onCreate to fit the source bitmap on screen.
     */
    public int screenHeight;
    public int screenWidth;
    public Bitmap sourceBitmap;
    public GPUImage helper;
    public TwoLineSeekBar firstSeekBar;
    public TwoLineSeekBar secondSeekBar;
    public LabPixzBlurActivity activity;

    public RecyclerView recyclerView;
    /**
     * Set from blur.json in onCreate. It stays null if reading or parsing throws.
     */
    public RingModel ringModel = null;

    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Built when the activity is constructed, before any view exists. seekListener is attached to
     * secondSeekBar at the end of onCreate.
     */
    public final BlurSliderListener seekListener = new BlurSliderListener(this, 3);

    public final BlurSliderListener seekListenerN = new BlurSliderListener(this, 4);

    public final BlurSliderListener seekListenerP = new BlurSliderListener(this, 0);

    public final BlurSliderListener seekListenerQ = new BlurSliderListener(this, 1);

    public final LabEffectListener clickListenerK = new LabEffectListener(this, 2);

    public final LabEffectListener clickListenerM = new LabEffectListener(this, 3);

    public final LabEffectListener clickListenerO = new LabEffectListener(this, 4);

    @Override
    public final void onCreate(Bundle bundle) {
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(bundle);
        // afterInitBase() was the title step, which setupTitle already runs
        setContentView(R.layout.activity_lab_pixz_blur);
        this.activity = this;
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.cutout_space).setVisibility(View.VISIBLE);
        }
        getIntent().getStringExtra("openFrom");
        this.activity = this;
        this.firstSeekBar = (TwoLineSeekBar) findViewById(R.id.firstSeekBar);
        this.secondSeekBar = (TwoLineSeekBar) findViewById(R.id.twoseekbar);
        this.container = (RelativeLayout) findViewById(R.id.container);
        this.drawingView = (DrawingView) findViewById(R.id.drawing_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.framesRecyclerView);
        this.secondSeekBar.refreshDrawableState();
        this.firstSeekBar.refreshDrawableState();
        // Screen width and height are captured before the bitmap is scaled, because the fit factor
        // is derived from them.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new ProcessClickListener(this));
        // The whole asset is read into a buffer sized by available() and decoded as UTF-8. An
        // IOException leaves str null, and any exception from parsing is caught by the outer
        // block.
        try {
            Gson gson = new Gson();
            String str;
            try {
                InputStream stream = getAssets().open("blur.json");
                byte[] bArr = new byte[stream.available()];
                stream.read(bArr);
                stream.close();
                str = new String(bArr, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                str = null;
            }
            this.ringModel = gson.fromJson(str, RingModel.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: setFrame " + this.ringModel.getData());
        // Only the first entry of the RingModel data list fills the frames strip. The adapter also
        // gets false and a LabEffectListener built with 1.
        this.recyclerView.setAdapter(new ProductPreviewAdapter2(this, this.ringModel.getData().get(0), false, new LabEffectListener(this, 1)));
        // The first slider spans 10 to 125 and the second 10 to 50, and both start at 10.
        // firstSeekBar gets its listener here, while secondSeekBar's listener is attached at the
        // end.
        this.firstSeekBar.setRange(10, 125);
        this.firstSeekBar.setValue(10.0f);
        this.secondSeekBar.setRange(10, 50);
        this.secondSeekBar.setValue(10.0f);
        this.firstSeekBar.setOnSeekChangeListener(new BlurSliderListener(this, 2));
        // A pending bitmap replaces sourceBitmap. Otherwise any existing sourceBitmap is kept, and
        // with neither the screen finishes before any scaling.
        Bitmap pendingBitmap = ColorFilterUtils.bitmap;
        if (pendingBitmap != null) {
            this.sourceBitmap = pendingBitmap;
        }
        if (this.sourceBitmap == null) {
            finish();
            return;
        }
        // Fit the source bitmap inside the screen, keeping its aspect ratio
        int width = this.sourceBitmap.getWidth();
        int height = this.sourceBitmap.getHeight();
        // min picks the tighter axis. A 2000x1000 bitmap on a 1080x2340 screen gives min(0.54,
        // 2.34) = 0.54, so the scaled bitmap is 1080x540, and the int casts truncate any fraction.
        float min = Math.min(this.screenWidth / ((float) width), this.screenHeight / ((float) height));
        this.scaledBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, (int) (width * min), (int) (min * height), true);
        // The container is sized to the scaled bitmap so its bounds match the displayed image
        // exactly.
        this.container.setLayoutParams(new LinearLayout.LayoutParams(this.scaledBitmap.getWidth(), this.scaledBitmap.getHeight()));
        DrawingView drawingView = this.drawingView;
        // The bitmap and its cached width and height are set together, since the dimensions are
        // read back from that bitmap.
        drawingView.bitmap = this.scaledBitmap;
        drawingView.bitmapHeight = drawingView.bitmap.getHeight();
        drawingView.bitmapWidth = drawingView.bitmap.getWidth();
        this.blurredBitmap = Bitmap.createScaledBitmap(this.scaledBitmap, this.scaledBitmap.getWidth(), this.scaledBitmap.getHeight(), true);
        this.drawingView.applyBitmapBrush(BitmapHelpers.blur(this.blurredBitmap, 15));
        // The BlurTask starts only after the drawing view holds its bitmap and brush, and it is
        // given this activity with the arguments 1 and 0.
        new BlurTask(this, 1, 0).execute(new Void[0]);
        this.secondSeekBar.setOnSeekChangeListener(this.seekListener);
        this.secondSeekBar.setValue(10.0f);
    }
}
