/*
 * Runs the sketch-effect screen. onCreate picks the theme from the "push" preferences and sets up
 * ads only for users with no premium flag. It then takes the bitmap held statically by
 * ColorFilterUtils, and finishes at once if that is null. The bitmap feeds both image views and a
 * SketchProcessor, whose first render, at currentValue 0 out of maxProgress 100, replaces the left
 * image. Frame thumbnails come from the first data entry of sketch.json, parsed into a RingModel.
 * The seek bar, split handle, save and back buttons pass their events to listener objects built
 * around this activity.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import sketch.SketchProcessor;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ScreenHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.diffLoading.LoadingView;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.AdjustCallback;
import app.listeners.BaseEditorActivity;
import app.listeners.SketchDoneListener;
import app.listeners.SketchBackClickListener;
import app.listeners.EventDispatcher;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;

import app.startup.ActivityPreloader;

import app.image.SeekBarListener;

import app.editor.frames.ProductPreviewAdapter2;

import flags.AppConfig;

import filters.ColorFilterUtils;

public class SketchActivity extends BaseEditorActivity {
    public static final int DEFAULT_VALUE = 0;
    public Bitmap sourceBitmap;
    public ImageView resultView;
    public ImageView previewView;
    public SeekBar seekBar;
    public RecyclerView frameRecycler;
    public LoadingView loadingView;
    /**
     * Stays null until sketch.json parses, and onCreate reads getData() from it right after the
     * parse attempt.
     */
    public RingModel sketchModel = null;
    public SketchProcessor sketchProcessor;
    public final int maxProgress = 100;
    /**
     * Passed with maxProgress as the first render's arguments; it starts at 0 while the seek bar
     * itself starts at its maximum of 100.
     */
    public int currentValue = 0;
    public ProductPreviewAdapter2 frameAdapter;
    public InterstitialAdManager exitDialog;

    @Override
    public final void onBackPressed() {
        // Back goes through the interstitial manager instead of finishing directly, gated by the
        // isInterBackSketch setting; this needs exitDialog, which onCreate creates only after the
        // bitmap check passes.
        exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterBackSketch);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before setContentView so that the inflated layout picks it up.
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.player_sketch);

        // Only on API 28 and up is the window laid out into the short-edge cutout area and the
        // addimage view made visible; on older devices that view keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.addimage).setVisibility(View.VISIBLE);
        }

        String openFrom = getIntent().getStringExtra("openFrom");

        SharedPreferences sharedpreferences = getSharedPreferences("whatsapp_pref", 0);
        boolean elseFreePlanUnlocked = sharedpreferences.getBoolean("product", false);
        // Ads start only when none of the three premium signals is set: the in-memory
        // AppConfig.isPremium, the product key in whatsapp_pref, or premiumPurchaseDone in
        // AppConfig.preferences.
        if (!AppConfig.isPremium && !elseFreePlanUnlocked && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(23));

            if (AppSettings.isBannerSketch) {
                BannerAdHolder bannerLoader = new BannerAdHolder();
                bannerLoader.loadBanner(this);
            }
        }

        AppSettings.applyLocale(this);
        ScreenHelpers.enterFullScreen(this);

        // The image arrives through a static field rather than the intent, so it can be null here;
        // that case shows the error toast and finishes before any view is wired.
        sourceBitmap = ColorFilterUtils.bitmap;

        if (sourceBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.network_error), 0).show();
            this.finish();
            return;
        }
        exitDialog = new InterstitialAdManager(this);
        resultView = findViewById(R.id.leftimage);
        previewView = findViewById(R.id.rightimage);

        resultView.setImageBitmap(sourceBitmap);
        previewView.setImageBitmap(sourceBitmap);
        // touchListener is a field initialized at declaration, so it already exists when onCreate
        // attaches it here.
        findViewById(R.id.ivSplit).setOnTouchListener(this.touchListener);
        findViewById(R.id.saveButton).setOnClickListener(new SketchDoneListener(this));
        findViewById(R.id.backButton).setOnClickListener(new SketchBackClickListener(this));

        SketchProcessor processor = new SketchProcessor();
        processor.context = this;
        processor.bitmap = sourceBitmap;
        sketchProcessor = processor;
        seekBar = findViewById(R.id.mSeekbar);
        frameRecycler = findViewById(R.id.rv_icon);
        loadingView = findViewById(R.id.frmLoading);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.frameRecycler.setLayoutManager(mLayoutManager);
        this.frameRecycler.setHasFixedSize(true);

        seekBar.setMax(maxProgress);
        seekBar.setProgress(maxProgress);
        // The seek bar shows 100, but the first image is rendered with currentValue 0 against the
        // 100 maximum; later values come through SeekBarListener.
        resultView.setImageBitmap(sketchProcessor.render(currentValue, maxProgress));

        try {
            Gson gson = new Gson();

            String line;
            InputStream inputStream = null;
            try {
                inputStream = getAssets().open("sketch.json");
                // available() is taken as the full asset size and read in a single call; an
                // IOException leaves line null instead of aborting onCreate.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                line = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            // Any exception from parsing is caught by the outer try and leaves sketchModel at its
            // null default.
            sketchModel = gson.fromJson(line, RingModel.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: setFrame " + sketchModel.getData());
        // Only the first element of the model's data feeds the adapter, and clearSelection starts
        // the list with no frame chosen.
        frameAdapter = new ProductPreviewAdapter2(this, sketchModel.getData().get(0), false, new EventDispatcher(this, 4));
        frameRecycler.setAdapter(frameAdapter);
        frameAdapter.clearSelection();

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 13));
    }

    public final AdjustCallback touchListener = new AdjustCallback(this, 7);

}
