/*
 * Runs a full-screen glitch editor over a bitmap taken from the static ColorFilterUtils.bitmap,
 * and closes with an error toast when that bitmap is null. onCreate sets the theme and window
 * options, may start ads, builds the rendering state from the bitmap onto the surface view, fills
 * a horizontal list from the glitch.json asset, and then selects its first entry. setEffect
 * releases the static engine and rebuilds it with the filter for the chosen mode. It also shows or
 * hides the controls depending on EffectRegistry.hiddenPanelIds. onTouch then writes each touch
 * point into static fields of the filter class that matches effectMode, so setEffect must run
 * before touches steer the intended filter. Because the engine is static, it outlives the activity
 * until onDestroy releases it and installs a fresh GlitchState.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ScreenHelpers;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.diffLoading.LoadingView;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.caldano.pixzlab.latestfilter.core.environment.SurfaceFitView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.bridge.TaskDispatcher;
import builder.EffectBuilder;
import engine.EffectDefaults;
import filters.GGlitchEffect;
import app.glitch.GlitchState;
import flags.AppConfig;
import app.editor.frames.ProductPreviewAdapter2;
import app.listeners.BaseEditorActivity;
import app.listeners.GlitchBackClickListener;
import app.listeners.GlitchClickListener;
import app.listeners.ViewAnimationListener;
import app.shader.CenterScaleFilter;
import app.shader.CenterShiftFilterA;
import app.shader.CenterShiftFilterB;
import app.shader.CenterShiftFilterC;
import app.shader.CenterShiftFilterD;
import app.shader.CenterShiftFilterE;
import shader.CenterShiftFilterF;
import shader.CenterShiftFilterG;
import shader.CenterShiftFilterH;
import shader.CenterShiftFilterI;
import shader.CenterShiftFilterJ;
import shader.CenterShiftFilterK;
import shader.CenterShiftFilterL;
import shader.CenterShiftFilterM;
import app.shader.DriftWaveFilter;
import shader.EffectRegistry;
import app.shader.GradientMixFilter;
import app.shader.GradientScaleFilter;
import app.shader.LongPulseFilter;
import app.shader.LongSpinFilter;
import app.shader.MediumSpinFilter;
import shader.PulseFilterB;
import app.shader.PulseWaveFilter;
import app.shader.RotatingWaveFilter;
import app.shader.SlowSpinFilter;
import shader.SpinFilterB;
import shader.SpinFilterC;
import shader.SpinFilterD;
import app.shader.SwayWaveFilter;
import app.shader.TimedSpinFilter;
import app.shader.TimedSpinFilterB;
import app.startup.ActivityPreloader;
import filters.ColorFilterUtils;

/**
 * Registers itself as the surface view's touch listener in onCreate, which is how onTouch receives
 * events.
 */
public class GlitchActivity extends BaseEditorActivity implements View.OnTouchListener {
    /**
     * Static and shared: each build replaces it, and setEffect and onDestroy release it before
     * replacing it.
     */
    public static GlitchState engine = new GlitchState();
    public ProductPreviewAdapter2 adapter;
    public Animation slideInAnimation;
    public LinearLayout slidePanel;
    public Animation slideOutAnimation;
    public RecyclerView recyclerView;
    public InterstitialAdManager interstitialManager;
    public SurfaceFitView surfaceView;
    /**
     * Selects which filter class onTouch updates; it starts at 0, which has no touch case, and
     * changes only in setEffect.
     */
    public int effectMode = 0;
    public Bitmap bitmap;
    public RelativeLayout frameLayout, controlsLayout;
    /**
     * Display pixel size from DisplayMetrics, used only to size the effect strip; the bitmap's
     * size goes to AppConfig instead.
     */
    public int screenWidth, screenHeight;

    /**
     * Parsed from glitch.json; only its first data element feeds the adapter.
     */
    public RingModel ringModel = null;

    @Override
    public final void onBackPressed() {
        // Super is not called, so this method does not finish the activity itself; the press goes
        // to the interstitial manager with a null target, true, and the
        // AppSettings.isInterGlitchBack flag.
        interstitialManager.showInterstitialThenStart(null, true, AppSettings.isInterGlitchBack);
    }

    @Override
    public void onDestroy() {
        // Because the field is static, it is both released and replaced, so later readers find a
        // new, unreleased GlitchState rather than the released one.
        engine.release();
        engine = new GlitchState();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before setContentView inflates the layout; the dark flag comes
        // from the private "push" preferences (mode 0) and defaults to false.
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppTheme_cs);
        } else {
            setTheme(R.style.AppTheme_cs_normal);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_glitch);
        // API 28 is the first level with display cutout support; 0 passed to setVisibility is
        // View.VISIBLE.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.cutoutLayout).setVisibility(0);
        }
        getIntent().getStringExtra("openFrom");
        AppSettings.applyLocale(this);
        ScreenHelpers.enterFullScreen(this);
        // Everything below depends on the bitmap handed over through the static field; when it is
        // null, the else branch shows an error and finishes.
        if (!(ColorFilterUtils.bitmap == null)) {
            bitmap = ColorFilterUtils.bitmap;

            boolean isProduct = getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);

            // Ads start only when none of the three flags is set: AppConfig.isPremium, "product"
            // in "whatsapp_pref", or "premiumPurchaseDone". The banner additionally needs
            // AppSettings.isBannerGlitch.
            if (!AppConfig.isPremium && !isProduct && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
                MobileAds.initialize(this, new ActivityPreloader(2));

                if (AppSettings.isBannerGlitch) {
                    new BannerAdHolder().loadBanner(this);
                }
            }
            // Created whatever the premium state, since onBackPressed always goes through it.
            this.interstitialManager = new InterstitialAdManager(this);

            // These globals receive the bitmap's pixel size, not the display's.
            AppConfig.screenWidth = bitmap.getWidth();
            AppConfig.screenHeight = bitmap.getHeight();


            try {
                // The first render uses a builder given only the bitmap, with no filter added
                // here; a failed build is only logged and engine keeps its previous value.
                EffectBuilder effectBuilder = new EffectBuilder(2);
                effectBuilder.bitmap = bitmap;

                surfaceView = (SurfaceFitView) findViewById(R.id.surfaceView);
                engine = effectBuilder
                        .build(surfaceView);
            } catch (Exception e) {
                e.printStackTrace();
            }


            findViewById(R.id.saveButton).setOnClickListener(new GlitchClickListener(this));
            findViewById(R.id.backButton).setOnClickListener(new GlitchBackClickListener(this));


            frameLayout = (RelativeLayout) findViewById(R.id.recyclerRadius);

            recyclerView = findViewById(R.id.recyclerview);
            LoadingView loadingView = findViewById(R.id.loadingView);


            // Orientation 0 is horizontal, and false keeps the items in normal order.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
            recyclerView.setLayoutManager(layoutManager); // set LayoutManager to RecyclerView
            recyclerView.setHasFixedSize(true);
            surfaceView = (SurfaceFitView) findViewById(R.id.surfaceView);

            slidePanel = findViewById(R.id.slidePanel);
            controlsLayout = findViewById(R.id.controlsPanel);

            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            // The slide-in animation is attached at start, and each animation gets its own
            // ViewAnimationListener, built with 0 for slide-in and 1 for slide-out.
            slidePanel.setAnimation(slideInAnimation);
            slideInAnimation.setAnimationListener(new ViewAnimationListener(this, 0));
            slideOutAnimation.setAnimationListener(new ViewAnimationListener(this, 1));

            // The controls stay hidden until setEffect picks a mode that is not listed in
            // EffectRegistry.hiddenPanelIds.
            controlsLayout.setVisibility(View.GONE);


            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.width = screenWidth;
            // The strip height keeps a ratio of 229 to 1920 of the display height: a 1920-pixel
            // screen gives 229, and a 2400-pixel screen gives 549600 / 1920 = 286 after integer
            // division.
            layoutParams.height = (screenHeight * 229) / 1920;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            frameLayout.setLayoutParams(layoutParams);


            surfaceView.setRenderMode(1);
            // Touches on the surface go to onTouch, which moves the active filter's point.
            surfaceView.setOnTouchListener(this);
            String loadJSONFromAsset = null;
            try {
                Gson gson = new Gson();
                try {
                    // The whole asset is read with one read call into a buffer sized by
                    // available(), then decoded as UTF-8; an IOException is logged and leaves the
                    // string null.
                    InputStream open = getAssets().open("glitch.json");
                    byte[] buffer = new byte[open.available()];
                    open.read(buffer);
                    open.close();
                    loadJSONFromAsset = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Gson maps the JSON text onto RingModel; parsing exceptions are caught by the
                // outer handler and logged.
                ringModel = gson.fromJson(loadJSONFromAsset,
                        RingModel.class);
            } catch (Exception e2) {
                e2.printStackTrace();
            }


            Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());

            adapter = new ProductPreviewAdapter2(this, ringModel.getData().get(0), false, new TaskDispatcher(this,19));
            recyclerView.setAdapter(adapter); // set adapter on recyclerview



            ProductPreviewAdapter2 previewAdapter = this.adapter;
            // Marking position 0 and calling its click listener directly applies the first entry
            // at startup without a tap; notifyDataSetChanged then redraws the rows so the
            // selection shows.
            previewAdapter.selectedPosition = 0;
            previewAdapter.clickListener.onChoice(0);
            previewAdapter.notifyDataSetChanged();


        } else {
            Toast.makeText(this, getResources().getString(R.string.error_image), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Coordinates are relative to the surface view and truncated to int.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE, so the press, each drag
        // step and the release all move the point; other actions are ignored.
        if (action == 0 || action == 1 || action == 2) {
            // Each mode writes to static fields of one filter class, so the point reaches every
            // instance of that class. Modes with no case here, such as 0, 16, 29 and 32, ignore
            // touches. Spin, pulse and wave filters take the point in halfWidth and halfHeight,
            // shift and scale filters in centerX and centerY, and the gradient filters in targetX
            // and targetY.
            switch (this.effectMode) {
                case 1:
                    MediumSpinFilter.halfWidth = x;
                    MediumSpinFilter.halfHeight = y;
                    break;
                case 2:
                    SlowSpinFilter.halfWidth = x;
                    SlowSpinFilter.halfHeight = y;
                    break;
                case 3:
                    TimedSpinFilterB.halfWidth = x;
                    TimedSpinFilterB.halfHeight = y;
                    break;
                case 4:
                    TimedSpinFilter.halfWidth = x;
                    TimedSpinFilter.halfHeight = y;
                    break;
                case 5:
                    LongPulseFilter.halfWidth = x;
                    LongPulseFilter.halfHeight = y;
                    break;
                case 6:
                    SpinFilterB.halfWidth = x;
                    SpinFilterB.halfHeight = y;
                    break;
                case 7:
                    SpinFilterC.halfWidth = x;
                    SpinFilterC.halfHeight = y;
                    break;
                case 8:
                    CenterShiftFilterE.centerX = x;
                    CenterShiftFilterE.centerY = y;
                    break;
                case 9:
                    CenterShiftFilterK.centerX = x;
                    CenterShiftFilterK.centerY = y;
                    break;
                case 10:
                    CenterShiftFilterL.centerX = x;
                    CenterShiftFilterL.centerY = y;
                    break;
                case 11:
                    CenterShiftFilterM.centerX = x;
                    CenterShiftFilterM.centerY = y;
                    break;
                case 12:
                    CenterScaleFilter.centerX = x;
                    CenterScaleFilter.centerY = y;
                    break;
                case 13:
                    RotatingWaveFilter.halfWidth = x;
                    RotatingWaveFilter.halfHeight = y;
                    break;
                case 14:
                    PulseWaveFilter.halfWidth = x;
                    PulseWaveFilter.halfHeight = y;
                    break;
                case 15:
                    DriftWaveFilter.halfWidth = x;
                    DriftWaveFilter.halfHeight = y;
                    break;
                case 17:
                    GradientMixFilter.targetX = x;
                    GradientMixFilter.targetY = y;
                    break;
                case 18:
                    CenterShiftFilterB.centerX = x;
                    CenterShiftFilterB.centerY = y;
                    break;
                case 19:
                    LongSpinFilter.halfWidth = x;
                    LongSpinFilter.halfHeight = y;
                    break;
                case 20:
                    CenterShiftFilterC.centerX = x;
                    CenterShiftFilterC.centerY = y;
                    break;
                case 21:
                    CenterShiftFilterD.centerX = x;
                    CenterShiftFilterD.centerY = y;
                    break;
                case 22:
                    CenterShiftFilterF.centerX = x;
                    CenterShiftFilterF.centerY = y;
                    break;
                case 23:
                    CenterShiftFilterH.centerX = x;
                    CenterShiftFilterH.centerY = y;
                    break;
                case 24:
                    CenterShiftFilterG.centerX = x;
                    CenterShiftFilterG.centerY = y;
                    break;
                case 25:
                    PulseFilterB.halfWidth = x;
                    PulseFilterB.halfHeight = y;
                    break;
                case 26:
                    CenterShiftFilterI.centerX = x;
                    CenterShiftFilterI.centerY = y;
                    break;
                case 27:
                    CenterShiftFilterJ.centerX = x;
                    CenterShiftFilterJ.centerY = y;
                    break;
                case 28:
                    SpinFilterD.halfWidth = x;
                    SpinFilterD.halfHeight = y;
                    break;
                case 30:
                    SwayWaveFilter.halfWidth = x;
                    SwayWaveFilter.halfHeight = y;
                    break;
                case 31:
                    CenterShiftFilterA.centerX = x;
                    CenterShiftFilterA.centerY = y;
                    break;
                case 33:
                    GradientScaleFilter.targetX = x;
                    GradientScaleFilter.targetY = y;
                    break;
            }
        }
        // Returning true consumes the event; Android needs this on ACTION_DOWN before it delivers
        // the later move and up events of the same gesture here.
        return true;
    }

    /**
     * Switches the active glitch mode: it shows or hides the controls, then releases the current
     * engine and rebuilds it over the same bitmap and surface with the mode's filter.
     */
    public final void setEffect(int effectMode2) {
        boolean isHidden = false;
        // This is a linear scan of the hidden IDs; duplicates in the array are harmless, because
        // the flag can only turn true.
        for (int i : EffectRegistry.hiddenPanelIds) {
            if (i == effectMode2) {
                isHidden = true;
            }
        }
        if (!isHidden) {
            controlsLayout.setVisibility(View.VISIBLE);
            // Both animations are reset before slide-in restarts, so a panel caught mid slide-out
            // plays slide-in again from its start.
            slideInAnimation.reset();
            slideOutAnimation.reset();
            slidePanel.setVisibility(View.VISIBLE);
            slidePanel.setAnimation(slideInAnimation);
            slideInAnimation.start();
        } else {
            controlsLayout.setVisibility(View.GONE);
        }
        // The previous state is released before any rebuild starts.
        engine.release();
        try {
            // effectMode is updated before building, so onTouch steers the new mode's filter even
            // if the build then throws.
            effectMode = effectMode2;
            // Mode 0 uses a plain GGlitchEffect. Any other mode asks EffectRegistry for its
            // effect, and a null result means the engine is built with no filter added here.
            if (effectMode2 == 0) {
                EffectBuilder effectBuilder = new EffectBuilder(2);
                effectBuilder.bitmap = bitmap;

                GGlitchEffect effect = new GGlitchEffect();
                if (!((List) effectBuilder.filters).contains(effect)) {
                    // Each added effect receives the shared EffectDefaults.renderConfig before it
                    // goes into the builder's filter list.
                    effect.renderConfig = EffectDefaults.renderConfig;
                    ((List) effectBuilder.filters).add(effect);
                }
                engine = effectBuilder.build(surfaceView);
            } else {
                EffectBuilder effectBuilder = new EffectBuilder(2);
                effectBuilder.bitmap = bitmap;

                GGlitchEffect effect = EffectRegistry.createEffect(effectMode2, this);
                if (effect != null && !((List) effectBuilder.filters).contains(effect)) {
                    // Same shared render configuration as mode 0, so only the effect class differs
                    // between modes.
                    effect.renderConfig = EffectDefaults.renderConfig;
                    ((List) effectBuilder.filters).add(effect);
                }
                engine = effectBuilder.build(surfaceView);
            }
        } catch (Exception e) {
            // A failure anywhere in the rebuild is only logged; effectMode keeps the new value.
            e.printStackTrace();
        }
    }
}
