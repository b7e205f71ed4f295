/*
 * Runs a background-eraser screen that several editors open, each naming itself in the "openFrom"
 * extra. onCreate wires this activity as click listener for the tool buttons, connects five
 * sliders to EraserSeekListener modes 0 to 4, fills a background swatch list and posts
 * EraserActionRunnable mode 1 to finish setup after layout. Until editorView exists, every click
 * except back only shows a toast. On done, the EraserView output is resized to maskWidth x
 * maskHeight, combined with originalBitmap through BitmapHelpers.applyMask, stored in a static
 * field of the screen named by openFrom, and the result is set before the interstitial manager
 * takes over. onDestroy recycles the shared background bitmap and dismisses the editor's loading
 * dialog.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.editor.frames.ChoiceAdapter2;
import app.listeners.BaseEditorActivity;
import app.listeners.BgCycleClickListener;
import app.listeners.EraserActionRunnable;
import app.listeners.EraserChoiceListener;
import app.listeners.EraserSeekListener;
import app.startup.ActivityPreloader;

import com.bumptech.glide.BitmapHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.MobileAds;

import shapes.EraserView;

import options.ResourceItem;

import flags.AppConfig;

import java.util.ArrayList;

public class LabPixzEraserBgActivity extends BaseEditorActivity implements View.OnClickListener {
    public boolean isReady = true;
    /**
     * Static holder for the last bitmap built on done, before it is copied to the caller's own
     * field.
     */
    public static Bitmap resultBitmap;
    /**
     * Static, so it outlives a single screen; onCreate resets it to 1 each time.
     */
    public static int mode = 1;
    public Bitmap originalBitmap;
    public RecyclerView colorRecyclerView;
    public RelativeLayout rootLayout;
    public int screenWidth;
    public int maxHeight;
    public ImageView previewButton;
    /**
     * Target size of the output on done; the final bitmap is scaled to exactly maskWidth x
     * maskHeight.
     */
    public static int maskWidth;
    public static int maskHeight;
    public ChoiceAdapter2 colorAdapter;


    public LinearLayout sizePanel, brushPanel, toolPanel;
    public String openFrom;
    public EraserView editorView;
    public static BitmapShader patternShader;
    public ImageView eraseButton;
    public ImageView brushButton;
    public ImageView saveButton;
    public SeekBar brushSizeSeekBar;
    public SeekBar offsetXSeekBar;
    public SeekBar offsetYSeekBar;

    /**
     * Shared across instances through the static field; onDestroy recycles it, so no other code
     * may keep drawing it afterwards.
     */
    public static Bitmap cachedBackground;
    public boolean isLoading = false;
    public ImageView zoomInIcon;
    public ImageView zoomOutIcon;
    public ImageView backButton;
    public SeekBar brushHardnessSeekBar;
    public SeekBar brushOpacitySeekBar;
    public ImageView helpButton;

    public InterstitialAdManager dialogHelper;


    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with the locale from AppSettings before resources are resolved.
        attachContext(AppSettings.applyLocale(base));
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Back always works; any other button needs editorView, since the handlers below call into
        // it.
        if (this.editorView != null || view.getId() == R.id.img_back) {
            int id = view.getId();
            if (id == R.id.img_back) {
                onBackPressed();
            } else if (id == R.id.id_brush_btn) {
                // Brush (mode 2) and erase (mode 0) switching run EraserActionRunnable on a new
                // thread, not on the UI thread.
                Thread thread = new Thread(new EraserActionRunnable(this, 2));
                thread.start();
            } else if (id == R.id.id_erase_btn) {
                Thread thread2 = new Thread(new EraserActionRunnable(this, 0));
                thread2.start();
            } else if (id == R.id.id_zoom_in_btn) {
                this.editorView.zoom(true);
                // Stops any animation on both zoom icons once the user has zoomed.
                this.zoomInIcon.clearAnimation();
                this.zoomOutIcon.clearAnimation();
            } else if (id == R.id.id_zoom_out_btn) {
                this.editorView.zoom(false);
                this.zoomInIcon.clearAnimation();
                this.zoomOutIcon.clearAnimation();
            } else if (id == R.id.img_done) {
                // Worked example, assuming dpToPx(42) is 126 px and a 600x800 mask: the bitmap is
                // requested at 852x1052, and trimming 126 px per side gives 600x800 if
                // scaleLayerToFit returns the requested size. The createScaledBitmap step then
                // forces maskWidth x maskHeight either way.
                Bitmap finalBitmap = this.editorView.getFinalBitmap();

                resultBitmap = finalBitmap;
                if (finalBitmap != null) {
                    try {
                        // The requested size adds d = BitmapHelpers.dpToPx(this, 42f) twice to each mask dimension,
                        // and the crop below removes d from every side; the bitmap must therefore
                        // be wider and taller than 2*d or createBitmap throws.
                        int finalWidth = BitmapHelpers.dpToPx(this, 42.0f) + BitmapHelpers.dpToPx(this, 42.0f) + maskWidth;
                        int finalHeight = BitmapHelpers.dpToPx(this, 42.0f) + BitmapHelpers.dpToPx(this, 42.0f);
                        resultBitmap = BitmapHelpers.scaleLayerToFit(resultBitmap, finalWidth, finalHeight + maskHeight);
                        int d = BitmapHelpers.dpToPx(this, 42.0f);
                        resultBitmap = Bitmap.createBitmap(resultBitmap, d, d,
                                resultBitmap.getWidth() - (d * 2),
                                resultBitmap.getHeight() - (d * 2));

                        resultBitmap = Bitmap.createScaledBitmap(resultBitmap, maskWidth, maskHeight, true);

                        // The resized result is combined with originalBitmap by
                        // BitmapHelpers.applyMask before it is handed back.
                        resultBitmap = BitmapHelpers.applyMask(originalBitmap, resultBitmap);


                        // openFrom is compared ignoring case; a value that matches none of these
                        // branches stores nothing but still sets RESULT_OK.
                        if (openFrom.equalsIgnoreCase("openFromRemoveBg")) {
                            RemoveBgActivity.resultBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openFromDrip")) {
                            LabPixzDripActivity.resultBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openFromNeon")) {
                            LabPixzNeonActivity.closeAndOpenBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openFromArt")) {
                            PhotoEditPortraitActivity.resultBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openFromMotion")) {
                            LabPixzMotionActivity.resultBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openFromBgEraser")) {
                            LabPixzCutOutActivity.pickedBitmap = resultBitmap;
                        } else if (openFrom.equalsIgnoreCase("openSilhouette")) {
                            LabPixzSilhoutteActivity.segmentInputBitmap = resultBitmap;
                        }
                        setResult(RESULT_OK);
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        return;
                    }
                }

                // Reached both after a stored result and when getFinalBitmap returned null, in
                // which case setResult is never called.
                dialogHelper.showInterstitialThenStart(null, true, AppSettings.isInterEraseBgSave);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.doing_something), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme must be set before setContentView; dark mode comes from the "dark" flag in the
        // "push" preferences.
        AppConfig.darkMode = getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppTheme_AppBarOverlay_Dark);
        } else
            setTheme(R.style.AppTheme_AppBarOverlay);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.lab_eraserbg_activty);
        // On API 28 and later the window may draw into the short-edge display cutout, and the
        // headline view is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.headline_page).setVisibility(View.VISIBLE);

        }

        // Kept for the done branch, which chooses the receiving screen from it.
        openFrom = getIntent().getStringExtra("openFrom");

        SharedPreferences whatsappPref = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean checkProduct = whatsappPref.getBoolean("product", false);

        // Ads load only without a premium flag, without the "product" flag in whatsapp_pref and
        // without "premiumPurchaseDone".
        if (!AppConfig.isPremium && !checkProduct && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(7));
            if (AppSettings.isBannerCutOut)
                new BannerAdHolder().loadBanner(this);
        }


        AppSettings.applyLocale(this);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.top_in);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bottom_out);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.bottom_menu_layout);
        rootLayout = findViewById(R.id.root);
        sizePanel = findViewById(R.id.id_size_panel);
        brushPanel = findViewById(R.id.latest_group);
        toolPanel = findViewById(R.id.id_tool_panel);
        zoomInIcon = findViewById(R.id.id_zoom_in_btn);
        zoomOutIcon = findViewById(R.id.id_zoom_out_btn);
        eraseButton = findViewById(R.id.id_erase_btn);
        brushButton = findViewById(R.id.id_brush_btn);
        backButton = findViewById(R.id.img_back);
        saveButton = findViewById(R.id.img_done);
        helpButton = findViewById(R.id.img_help);

        backButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        // Brush and erase start disabled.
        eraseButton.setEnabled(false);
        brushButton.setEnabled(false);

        saveButton.setOnClickListener(this);
        zoomInIcon.setOnClickListener(this);
        zoomOutIcon.setOnClickListener(this);


        brushSizeSeekBar = findViewById(R.id.id_eraser_size_seekbar);
        brushHardnessSeekBar = findViewById(R.id.id_eraser_hardness_seekbar);
        brushOpacitySeekBar = findViewById(R.id.id_eraser_opacity_seekbar);
        dialogHelper = new InterstitialAdManager(this);
        brushSizeSeekBar.setOnSeekBarChangeListener(new EraserSeekListener(this, 0));
        brushHardnessSeekBar.setOnSeekBarChangeListener(new EraserSeekListener(this, 1));
        brushOpacitySeekBar.setOnSeekBarChangeListener(new EraserSeekListener(this, 2));
        offsetXSeekBar = findViewById(R.id.offsetXSeekBar);
        offsetXSeekBar.setOnSeekBarChangeListener(new EraserSeekListener(this, 3));
        offsetYSeekBar = findViewById(R.id.offsetYSeekBar);
        offsetYSeekBar.setOnSeekBarChangeListener(new EraserSeekListener(this, 4));


        // Marks the screen as not ready while setup is still pending.
        isReady = false;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int hgt = displayMetrics.heightPixels;

        screenWidth = displayMetrics.widthPixels;
        // Usable height until the laid-out eraser area replaces it (EraserActionRunnable mode 1).
        maxHeight = hgt - BitmapHelpers.dpToPx(this, 120.0f);
        // Resets the shared static mode, since a value left by an earlier instance would otherwise
        // carry over.
        mode = 1;

        // Delayed by 10 ms on rootLayout, so mode 1 runs after onCreate returns and the layout is
        // in place.
        rootLayout.postDelayed(new EraserActionRunnable(this, 1), 10);


        // Tapping the background button goes to BgCycleClickListener.
        findViewById(R.id.img_background).setOnClickListener(new BgCycleClickListener(this));


        colorRecyclerView = (RecyclerView) findViewById(R.id.rv_swatch);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorRecyclerView.setHasFixedSize(true);

        ArrayList<ResourceItem> items = new ArrayList<>();
        // Images and names are paired by index, so bg_color_names needs at least as many entries
        // as bg_color_images; a missing resource gives resId -1.
        TypedArray imarray = getResources().obtainTypedArray(R.array.bg_color_images);
        String[] imnames = getResources().getStringArray(R.array.bg_color_names);
        for (int i = 0; i < imarray.length(); i++) {
            ResourceItem item2 = new ResourceItem();
            item2.resId = imarray.getResourceId(i, -1);
            item2.name = imnames[i];
            items.add(item2);
        }
        imarray.recycle();

        colorAdapter = new ChoiceAdapter2(this, items);
        colorRecyclerView.setAdapter(colorAdapter);
        // Picks in the color list go to EraserChoiceListener.
        colorAdapter.listener = new EraserChoiceListener(this);


    }

    @Override
    public final void onDestroy() {
        // Recycles and clears the shared background so its pixel memory is released when the
        // screen closes.
        if (cachedBackground != null) {
            cachedBackground.recycle();
            cachedBackground = null;
        }
        try {
            // editorView can still be null if the screen closes before setup; the catch covers
            // that, and a showing dialog is dismissed.
            if (this.editorView.loadingDialog != null && this.editorView.loadingDialog.isShowing()) {
                this.editorView.loadingDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }
}
