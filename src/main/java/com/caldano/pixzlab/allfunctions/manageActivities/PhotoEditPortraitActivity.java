/*
 * Runs the portrait-editing screen: onCreate copies the static ColorFilterUtils bitmap into
 * sourceBitmap, creates the ad managers, builds image-loader display options, wires the views,
 * touch, seek bar, save and cancel listeners, then parses portrait.json into a RingModel whose
 * first data entry feeds the frame list. A back frame and a top frame bitmap are fetched through
 * Glide into FrameLoadTarget instances indexed 0 and 1. segmentPortrait sends sourceBitmap to an
 * HMS ML image-segmentation analyzer and routes outcomes to PhotoEditCallbacks and
 * PhotoEditFailureCallbacks, which also serve as listeners in loadImages and the frame adapter.
 * sourceBitmap, resultBitmap and previewImageView are static, so they outlive a single instance;
 * onActivityResult shows resultBitmap when request 1024 returns RESULT_OK.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;
import java.io.InputStream;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import flags.AppConfig;
import app.editor.frames.PaletteAdapter;
import app.editor.frames.PaletteHost;
import app.editor.frames.ProductPreviewAdapter2;
import touch.ImageTouchListener;
import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import filters.ColorFilterUtils;
import app.listeners.BaseEditorActivity;
import listeners.CancelClickListener;
import listeners.FrameLoadTarget;
import listeners.FrameTransform;
import app.listeners.PhotoEditCallbacks;
import app.listeners.PhotoEditFailureCallbacks;
import listeners.PhotoEditRunnable;
import listeners.SaveClickListener;
import app.startup.ActivityPreloader;
import display.ExecutionLimiter;
import app.image.SeekBarListener;

/**
 * Portrait editor screen. It expects ColorFilterUtils.bitmap to be set before launch;
 * without it, a toast is shown and the activity finishes. As the PaletteHost, it is handed to its
 * own PaletteAdapter.
 */
public class PhotoEditPortraitActivity extends BaseEditorActivity implements PaletteHost {

    public ImageView rightImageView;
    public ImageView leftImageView;
    public RecyclerView frameRecyclerView;
    public ImageView photoImageView;
    /**
     * Static, so it is shared with any other instance of this activity. It is cleared when the
     * instance that set it is destroyed.
     */
    public static ImageView previewImageView;
    /**
     * Copied from ColorFilterUtils.bitmap in onCreate and read by segmentPortrait; because it is
     * static, a later launch overwrites it for every instance.
     */
    public static Bitmap sourceBitmap;
    public boolean ready = true;
    public boolean loaded = false;
    public RingModel ringModel = null;
    public Bitmap currentBitmap;
    public ImageView frameImageView;
    public FrameLayout containerLayout;
    public RecyclerView toolRecyclerView;
    /**
     * Read in onActivityResult; when it is null the displayed photo is left unchanged.
     */
    public static Bitmap resultBitmap;
    /**
     * Created by segmentPortrait and handed to stopAnalyzer in onDestroy; it stays null if
     * segmentation never ran.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RewardedAdManager adsManager;
    public boolean serviceEnabled;


    /**
     * Built once in onCreate and shared by both image loads in loadImages.
     */
    public DisplayOptions displayOptions;
    /**
     * Starts at 1 and is set to 45 in onCreate only when a source bitmap is present.
     */
    public int scaleValue = 1;
    /**
     * Created only on the branch where a source bitmap exists; onBackPressed depends on it.
     */
    public InterstitialAdManager exitDialog;

    /**
     * Back navigation goes through the interstitial manager with the isInterBackPortrait setting
     * instead of the default handler; super.onBackPressed is not called here.
     */
    public final void onBackPressed() {
        exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterBackPortrait);

    }

    /**
     * The base context is passed through AppSettings.applyLocale before attaching, so this
     * activity's resources come from the returned context.
     */
    public final void attachBaseContext(Context newBase) {
        attachContext(AppSettings.applyLocale(newBase));
    }

    @SuppressLint({"CommitPrefEdits", "ValidFragment"})

    public final void onCreate(Bundle savedInstanceState) {

        // Stores the dark flag from the push preferences in AppConfig.darkMode and tests that same
        // value; the theme has to be set before setContentView inflates any views.
        if (AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false)) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }

        setupTitle(savedInstanceState);

        hideSystemUi();

        setContentView(R.layout.activity_photoedit_portrait);

        // On API 28 and above the window extends into short-edge display cutouts and mainLayout is
        // made visible; on older versions mainLayout keeps its layout-defined visibility.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        }
        getIntent().getStringExtra("openFrom");
        // Read from the launch intent's extras bundle, which is dereferenced directly, so the
        // intent must carry extras.
        serviceEnabled = getIntent().getExtras().getBoolean("booleanServicfeStatus");

        Bitmap bitmap = ColorFilterUtils.bitmap;
        if (bitmap != null) {
            sourceBitmap = bitmap;

            // Ads Showing
            adsManager = new RewardedAdManager(this);
            exitDialog = new InterstitialAdManager(this);

            // The purchase flag lives in its own preferences file, separate from
            // AppConfig.preferences checked below.
            final SharedPreferences login_status = getSharedPreferences("whatsapp_pref", 0);
            boolean productPurchased = login_status.getBoolean("product", false);
            MobileAds.initialize(this, new ActivityPreloader(16));
            // Rewarded and banner ads load only when all three premium flags are false:
            // AppConfig.isPremium, "product" in whatsapp_pref, and "premiumPurchaseDone". The
            // banner is additionally gated by AppSettings.isBannerPortrait.
            if (!(AppConfig.isPremium || productPurchased || AppConfig.preferences.getBoolean("premiumPurchaseDone", false))) {
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                MobileAds.initialize(this, new ActivityPreloader(17));
                adsManager.loadRewardedAd();
                if (AppSettings.isBannerPortrait) {
                    new BannerAdHolder().loadBanner(PhotoEditPortraitActivity.this);
                }
            }



            AppSettings.applyLocale(this);
            scaleValue = 45;
            com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
            // Default decoding options, passed through to every image-loader request that uses
            // displayOptions.
            BitmapFactory.Options options = new BitmapFactory.Options();
            ExecutionLimiter limiter = new ExecutionLimiter(9);

            // The placeholder drawable covers loading, empty-URI and failed loads; results are
            // cached in memory and on disk, EXIF data is considered, and the limiter built above
            // acts as the displayer.
            DisplayOptions options1 = new DisplayOptions();
            options1.loadingImageRes = R.drawable.ic_placeholder;
            options1.emptyUriImageRes = R.drawable.ic_placeholder;
            options1.failImageRes = R.drawable.ic_placeholder;
            options1.loadingDrawable = null;
            options1.emptyUriDrawable = null;
            options1.failDrawable = null;
            options1.resetViewBeforeLoading = false;
            options1.cacheInMemory = true;
            options1.cacheOnDisk = true;
            options1.scaleType = 3;
            options1.decodingOptions = options;
            options1.delayBeforeLoading = 0;
            options1.considerExifParams = true;
            options1.extraForDownloader = null;
            options1.displayer = limiter;
            options1.handler = null;
            options1.syncLoading = false;
            displayOptions = options1;
            rightImageView = findViewById(R.id.right_imageview);
            leftImageView = findViewById(R.id.left_image_view);
            previewImageView = findViewById(R.id.mainFlipView);
            photoImageView = (ImageView) findViewById(R.id.flipping_view);
            frameImageView = (ImageView) findViewById(R.id.mainFrameImage);
            containerLayout = (FrameLayout) findViewById(R.id.containerLayout);
            photoImageView.setOnTouchListener(new ImageTouchListener(this));

            ((SeekBar) findViewById(R.id.seekbarView)).setOnSeekBarChangeListener(new SeekBarListener(this, 11));
            // Posted with a 10 ms delay on the main looper, so it runs only after onCreate has
            // returned.
            new Handler().postDelayed(new PhotoEditRunnable(this, 0), 10);

            frameRecyclerView = findViewById(R.id.frameRecyclerView);
            // Orientation 0 is horizontal, and items are not laid out in reverse.
            frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));

            toolRecyclerView = findViewById(R.id.effectRecyclerView);
            com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, toolRecyclerView);
            toolRecyclerView.setAdapter(new PaletteAdapter(this, this, true));

            findViewById(R.id.donebtn1).setOnClickListener(new SaveClickListener(this));
            findViewById(R.id.cancelbtn1).setOnClickListener(new CancelClickListener(this));
            // Queued through the view, so it runs on the UI thread after the rest of onCreate,
            // including the JSON parse and adapter setup below.
            photoImageView.post(new PhotoEditRunnable(this, 1));

            try {
                Gson gson = new Gson();
                String json = null;
                try {
                    InputStream open = getAssets().open("portrait.json");
                    // available() is taken as the whole asset length and read in one call; if
                    // opening or reading fails, json stays null.
                    byte[] bytes = new byte[open.available()];
                    open.read(bytes);
                    open.close();
                    json = new String(bytes, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A parse exception is caught by the outer handler and leaves ringModel null.
                ringModel = gson.fromJson(json, RingModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String str = "ContentValues";
            Log.e(str, "onCreate: setFrame " + ringModel.getData());
            // The back and top frame bitmaps load asynchronously into targets indexed 0 and 1,
            // each with the FrameTransform listener of the same index.
            RequestBuilder backFrameRequest = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap();
            PixzlLabEditorApp editorApp = PixzlLabEditorApp.instance;
            RequestBuilder backFrame = backFrameRequest.load("https://images.example/frame-1-b.webp").listener(new FrameTransform(0));
            backFrame.into(new FrameLoadTarget(this, 0));
            RequestBuilder topFrame = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap()
                    .load("https://images.example/frame-1-f.webp").listener(new FrameTransform(1));
            topFrame.into(new FrameLoadTarget(this, 1));

            // Built from the first entry of ringModel's data list, so the parsed JSON must hold at
            // least one entry; PhotoEditCallbacks is passed as its callback.
            ProductPreviewAdapter2 productPreviewAdapter = new ProductPreviewAdapter2(this, ringModel.getData().get(0), true, new PhotoEditCallbacks(this));
            frameRecyclerView.setAdapter(productPreviewAdapter);
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Static and takes the activity explicitly; it does nothing when sourceBitmap is null.
     * Otherwise it builds a segmentation analyzer, stores it on the activity so onDestroy can stop
     * it, and analyses sourceBitmap asynchronously, so results arrive later through the attached
     * callbacks rather than as a return value.
     */
    @SuppressLint("WrongThread")
    public static void segmentPortrait(final PhotoEditPortraitActivity photoEditPortraitActivity) {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {

            com.bumptech.glide.BitmapHelpers.scaleToFit(bitmap, 1024, 1024);
            MLImageSegmentationSetting setting =
                    new MLImageSegmentationSetting.Factory()
                            .setAnalyzerType(0)
                            .create();
            photoEditPortraitActivity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            final Bitmap frameBitmap = sourceBitmap;

            if (frameBitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(frameBitmap).create();
                Task task = photoEditPortraitActivity.segmentationAnalyzer.asyncAnalyseFrame(frame);
                // Attach the result callbacks to the segmentation task.
                task.b(new PhotoEditCallbacks(photoEditPortraitActivity));
                task.a(new PhotoEditFailureCallbacks(photoEditPortraitActivity));
            } else {
                Toast.makeText(photoEditPortraitActivity.getApplicationContext(), R.string.make_a_proper_choice, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the first URI into the right view with a PhotoEditFailureCallbacks listener and the
     * second into the left view with PhotoEditCallbacks; both use displayOptions, so they share
     * placeholder and caching rules.
     */
    public final void loadImages(String imageUri1, String imageUri2) {
        ImageLoader.getInstance().displayImage(imageUri1, rightImageView, displayOptions, new PhotoEditFailureCallbacks(this));
        ImageLoader.getInstance().displayImage(imageUri2, leftImageView, displayOptions, new PhotoEditCallbacks(this));
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1024 with RESULT_OK is handled, and the new image replaces both
        // currentBitmap and what the photo view shows.
        if (i2 == RESULT_OK && i == 1024) {
            if (resultBitmap != null) {
                currentBitmap = resultBitmap;
                photoImageView.setImageBitmap(currentBitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The analyzer is stopped before super.onDestroy; the context check keeps a newer
        // instance's preview view from being cleared when an older instance is destroyed.
        stopAnalyzer(segmentationAnalyzer);
        if (previewImageView != null && previewImageView.getContext() == this) {
            previewImageView = null;
        }
        super.onDestroy();
    }


}
