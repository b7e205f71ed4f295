/*
 * Shows a black-and-white editing screen for the bitmap left in ColorFilterUtils.bitmap, with six
 * seek bars, a list of styles and, for users without a purchase, a banner ad. onCreate picks the
 * theme, decides whether to show ads, builds the style list from two resource arrays, and gives
 * each bar a DessySeekBarListener with its own index. The style list's selections go to a
 * TaskDispatcher. Rendering goes through applyFilterAsync, which starts a BlackAndWhiteThread on
 * each call, and through the native blackAndWhite routine from the library loaded in the static
 * block. The banner follows the activity's onResume, onPause and onDestroy.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import app.listeners.BaseEditorActivity;
import app.listeners.BackPressListener;
import app.listeners.BlackAndWhiteThread;
import app.listeners.DessyDoneClickListener;
import app.listeners.DessySeekBarListener;
import app.threading.TaskThread;
import app.bridge.TaskDispatcher;
import app.startup.ActivityPreloader;
import filters.ColorFilterUtils;
import app.editor.frames.ChoiceAdapter2;
import flags.AppConfig;
import options.ResourceItem;

public class DessyActivity extends BaseEditorActivity {


    // =====================
    // NATIVE FUNCTION
    // =====================
    public static native void blackAndWhite(
            int[] pixels,
            int width,
            int height,
            int contrast,
            int sharpness,
            int saturation,
            int hue,
            int gammsratio,
            int blurRatio
    );

    /**
     * Declared without a value and assigned in the static block, which a blank static final allows
     * as long as it is set exactly once during class initialization.
     */
    public static final int DEFAULT_VALUE;

    // =====================
    // VARIABLES (PARAMETERS)
    // =====================
    public int currentFilter = 0;
    /**
     * Starts at 1, unlike the adjustment fields below, which all start at 0.
     */
    public int intensity = 1;

    public int brightness = 0;
    public int contrast = 0;
    public int saturation = 0;
    public int hue = 0;
    public int threshold = 0;
    public int blurRadius = 0;

    /**
     * Set from ColorFilterUtils.bitmap in onCreate. It stays null when nothing was handed over,
     * because this screen does not close in that case.
     */
    public Bitmap sourceBitmap;

    public int[] pixelBuffer;

    public ImageView previewView;
    public SeekBar contrastBar;
    public SeekBar sharpenBar;
    public SeekBar saturationBar;
    public SeekBar hueBar;
    public SeekBar blurBar;
    public SeekBar thresholdBar;
    public RecyclerView filterList;
    public ChoiceAdapter2 filterAdapter;
    /**
     * Created only on the ad path of onCreate, so every lifecycle method below null-checks it.
     */
    public com.google.android.gms.ads.AdView bannerAd;

    static {
        DEFAULT_VALUE = 0;
        // Loads the native library holding blackAndWhite when the class is first initialized. If
        // the library cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("dessy");
    }

    /**
     * Passes every value to a new BlackAndWhiteThread and returns at once. Each call starts its
     * own thread, so quick successive calls can run at the same time. The parameter order here
     * (contrast, saturation, hue, sharpness, blurRatio) is not the order blackAndWhite takes.
     */
    public static void applyFilterAsync(int width, int height, int contrast, int saturation, int hue, int sharpness, int blurRatio, int intensity, Bitmap sourceBitmap, ImageView target, DessyActivity caller, int[] pixelBuffer) {
        new BlackAndWhiteThread(width,height,contrast,saturation,hue,sharpness,blurRatio,intensity,sourceBitmap,target,caller,pixelBuffer).start();
    }

        @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Load theme based on saved preference
        SharedPreferences sharedPreferences = getSharedPreferences("push", MODE_PRIVATE);
        // The theme has to be chosen before setContentView inflates the layout. The saved
        // preference also updates the shared AppConfig.darkMode flag.
        AppConfig.darkMode = sharedPreferences.getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppTheme_Root_Dark); // Apply Dark Mode Theme
        } else {
            setTheme(R.style.AppTheme_Root_Light); // Apply Light Mode Theme
        }

        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_dessy);
        // Display cutout modes exist from API 28. On those devices the window may extend into the
        // short-edge cutout, and the vNotch view is made visible.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vNotch).setVisibility(View.VISIBLE);
        }
        // Ads are hidden when any of three flags is set: AppConfig.isPremium, this "product"
        // preference, or "premiumPurchaseDone" in AppConfig.preferences.
        boolean productPurchased = getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getBoolean("product", false);

        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);

        // Skip ads for premium users or when the product was purchased
        if (AppConfig.isPremium || productPurchased) {
            adContainer.setVisibility(View.GONE); // Hide ads layout
        } else {
            if (AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
                Log.e(TAG, "onCreate: PremiumPurchaseDOneCloseAds - banner");
                adContainer.setVisibility(View.GONE); // Hide ads layout if premium purchase done
            } else {
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                // Mobile Ads is initialized here, only on the path where a banner will actually be
                // shown.
                MobileAds.initialize(this, new ActivityPreloader(1)); // Initialize Google Mobile Ads with callback
                bannerAd = new AdView(this); // Initialize banner ad

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Adaptive banners take their width in dp. For example, a 1080 px wide screen at
                // density 2.625 gives 1080 / 2.625 = 411.4, which is truncated to 411.
                int adWidth = (int) (widthPixels / density); // Convert pixels to density-independent pixels (dp)
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth); // Get ad size based on screen width

                bannerAd.setAdSize(adSize);  // Set the ad size
                bannerAd.setAdUnitId(PixzlLabEditorApp.adUnitIdPrimary); // Set  ad unit ID
                adContainer.addView(bannerAd); // Add the AdView

                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build(); // Build ad request
                bannerAd.loadAd(adRequest);  // Load the ad
            }
        }

        AppSettings.applyLocale(this);

        // ColorFilterUtils.bitmap is a static handoff from an earlier screen. When it is null,
        // sourceBitmap keeps its null default.
        if(ColorFilterUtils.bitmap!=null) {
            sourceBitmap=ColorFilterUtils.bitmap;
        }

        previewView = findViewById(R.id.ivImageResult);

        contrastBar = findViewById(R.id.sb_contrast);
        sharpenBar = findViewById(R.id.sb_sharpen);
        saturationBar = findViewById(R.id.sb_saturation);
        thresholdBar=findViewById(R.id.sb_threshold);
        blurBar=findViewById(R.id.sb_blurRatio);
        hueBar = findViewById(R.id.sb_hue);


        TaskThread th=new TaskThread(this,1);
        th.start();


         findViewById(R.id.btnDone).setOnClickListener(new DessyDoneClickListener(this));

        findViewById(R.id.ivBack).setOnClickListener(new app.listeners.BackPressListener(this));

        filterList = findViewById(R.id.rcl_options);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, filterList);
        filterList.setHasFixedSize(true);

        ArrayList<ResourceItem> data = new ArrayList<>();

        // Retrieve styleable resources
        TypedArray styleResources = getResources().obtainTypedArray(R.array.black_white_styles);
        // labels is indexed by the style array's positions, so it needs at least as many entries
        // as that array; otherwise labels[i] throws ArrayIndexOutOfBoundsException.
        String[] labels = getResources().getStringArray(R.array.black_white_labels);

        for (int i = 0; i < styleResources.length(); i++) {
            ResourceItem i2 = new ResourceItem();
            // getResourceId returns -1 for an entry that is not a resource reference.
            int resourceId = styleResources.getResourceId(i, -1);
            i2.resId = resourceId;
            String label = labels[i];
            i2.name = label;
            data.add(i2); // Add resource item to the list
        }
        // A TypedArray must be recycled once it has been read.
        styleResources.recycle();


        filterAdapter = new ChoiceAdapter2(this, data);
        filterList.setAdapter(filterAdapter);

        filterAdapter.listener = new TaskDispatcher(this,17);

        // All bars share one listener class, and the second argument tells it which bar fired. The
        // blur bar uses 0, and the other bars use 1 to 5.
        contrastBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 1));
        sharpenBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 2));
        saturationBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 3));
        hueBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 4));
        thresholdBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 5));
        blurBar.setOnSeekBarChangeListener(new DessySeekBarListener(this, 0));


    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses. In onDestroy it is likewise released
        // before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }



}
