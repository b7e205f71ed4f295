/*
 * Hosts the neon editor. onCreate copies the shared source bitmap into faceBitmap and
 * scaledBitmap, sets up ads for non-premium users, and builds two identical image-loading option
 * sets. It then wires the views, seek bars and tabs, parses neon.json into ringModel, and fills
 * two horizontal lists. initBitmap is static and receives the activity: it fits faceBitmap to
 * baseImageView's current size, sizes the container to match, and starts asynchronous segmentation
 * on the full-size bitmap. loadImages puts a frame image in the top view and a mask image in the
 * bottom view. The static fields faceBitmap, resultBitmap, previewView and closeAndOpenBitmap are
 * shared by every instance and outlive any one of them.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.TaggedItem;

import app.startup.ActivityPreloader;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.listeners.AdjustCallback;
import app.listeners.NeonApplyClickListener;
import app.listeners.NeonBackClickListener;
import app.listeners.NeonResultHandler;
import app.listeners.NeonSegmentationHandler;
import app.listeners.NeonRunnable;
import app.listeners.NeonScrollListener;
import app.listeners.NeonSeekBarListener;
import app.listeners.BaseEditorActivity;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;

import flags.AppConfig;

import app.editor.frames.ProductPreviewAdapter2;
import app.editor.frames.ChoiceAdapter2;

import options.ResourceItem;

import display.ExecutionLimiter;

import filters.ColorFilterUtils;

import touch.ImageTouchListener;

/**
 * Editor screen that takes the bitmap left in ColorFilterUtils.bitmap, runs image
 * segmentation on it and layers frame and mask images over it. Without that bitmap it shows an
 * error and finishes.
 */
public class LabPixzNeonActivity extends BaseEditorActivity {

    /**
     * onCreate sets this from ColorFilterUtils.bitmap and initBitmap reads it, so it keeps the
     * source image across instances of the activity.
     */
    public static Bitmap faceBitmap = null;
    public static Bitmap resultBitmap = null;
    public boolean isActive = true;
    public RewardedAdManager adHelper;
    /**
     * Starts as the same Bitmap object as faceBitmap; initBitmap replaces it with a copy fitted to
     * baseImageView, and that copy's width and height then size imageContainer.
     */
    public Bitmap scaledBitmap;
    /**
     * When request 1024 returns RESULT_OK with a non-null closeAndOpenBitmap, this field is set to
     * that bitmap.
     */
    public Bitmap currentBitmap;
    public RelativeLayout imageContainer;
    public InterstitialAdManager interstitialManager;
    public RecyclerView ringRecyclerView;
    /**
     * loadImages uses these with the top and bottom views; onCreate builds them as two separate
     * objects, each with its own ExecutionLimiter and decoding options.
     */
    public DisplayOptions topDisplayOptions;
    public DisplayOptions bottomDisplayOptions;
    public ProductPreviewAdapter2 frameAdapter;
    public ChoiceAdapter2 ringAdapter;
    public TabLayout tabLayout;
    public ImageView resultImageView;
    public SeekBar opacitySeekBar, scaleSeekBar;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RecyclerView frameRecyclerView;
    public LinearLayoutManager layoutManager;
    public ImageView pickedImageView;
    public ImageView baseImageView;
    public ImageView topImageView;
    public ImageView bottomImageView;
    public SeekBar blurSeekBar;
    /**
     * Parsed from the neon.json asset in onCreate; it stays null if reading or parsing fails.
     */
    public RingModel ringModel = null;
    public boolean isServiceActive;
    /**
     * onCreate builds a local list also named items, which hides this field; the ring adapter gets
     * that local list.
     */
    public final ArrayList items = new ArrayList();
    public boolean isProcessing = false;
    public final int[] stepValues = new int[]{0, 21, 43, 54, 59, 71, 81, 90, 102, 116, 124};

    /**
     * Set in onCreate, and cleared in onDestroy only when it belongs to this instance, so a newer
     * instance's view is not wiped.
     */
    public static ImageView previewView;

    public static Bitmap closeAndOpenBitmap;

    /**
     * onCreate attaches this to seg_edit_touch_view as its last setup step.
     */
    public final AdjustCallback touchListener = new AdjustCallback(this,4);

    @Override
    public final void attachBaseContext(Context base) {

        // The locale is applied to the base context before it is attached, so resources resolve in
        // the selected language from the start.
        attachContext(AppSettings.applyLocale(base));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // An RESULT_OK with request code 1024 reuses the static closeAndOpenBitmap and keeps the
        // current image when it is null. Any other RESULT_OK reads the intent data as an image
        // Uri. Results that are not OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1024) {
            if (closeAndOpenBitmap != null) {
                currentBitmap = closeAndOpenBitmap;
                baseImageView.setImageBitmap(closeAndOpenBitmap);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            try {
                Uri imageUri = intent.getData();
                Bitmap selectedImage;
                // try-with-resources closes the stream even if decoding throws. decodeStream
                // returns null for data it cannot decode, and passing null to setImageBitmap
                // leaves the picked view empty.
                try (InputStream imageStream = this.getContentResolver().openInputStream(imageUri)) {
                    selectedImage = BitmapFactory.decodeStream(imageStream);
                }
                pickedImageView.setImageBitmap(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so whether the screen closes depends on the
        // interstitial manager and the isInterBackNeon flag.
        interstitialManager.showInterstitialThenStart(null, true, AppSettings.isInterBackNeon);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be chosen before setContentView to take effect. The flag is also kept in
        // AppConfig.darkMode for other screens.
        AppConfig.darkMode = getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(savedInstanceState);

        hideSystemUi();
        setContentView(R.layout.activity_pixzlab_neon);


        // let the layout extend into display cutouts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            View rootView = findViewById(R.id.container);
            rootView.setVisibility(View.VISIBLE);
        }
        String openFrom = getIntent().getStringExtra("openFrom");
        // The extra key is read exactly as spelled; a different spelling from the sender would
        // give false.
        isServiceActive = getIntent().getExtras().getBoolean("booleanServicfeStatus");


        SharedPreferences whatsappPreferences = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean hasProduct = whatsappPreferences.getBoolean("product", false);
        // The shared bitmap is read once. Until initBitmap runs, faceBitmap and scaledBitmap refer
        // to the same object.
        Bitmap sourceBitmap = ColorFilterUtils.bitmap;
        if (sourceBitmap != null) {
            faceBitmap = sourceBitmap;
            scaledBitmap = sourceBitmap;
            // ads
            interstitialManager = new InterstitialAdManager(this);
            adHelper = new RewardedAdManager(this);
            // Ads load only when all three checks are false. For example, with premiumPurchaseDone
            // true there is no MobileAds initialization, no rewarded load and no banner.
            if (!AppConfig.isPremium && !hasProduct && !(AppConfig.preferences.getBoolean("premiumPurchaseDone", false))) {


                PixzlLabEditorApp app = PixzlLabEditorApp.instance;


                MobileAds.initialize(this, new ActivityPreloader(11));
                adHelper.loadRewardedAd();

                if (AppSettings.isBannerNeon) {
                    new BannerAdHolder().loadBanner(this);
                }
            }

            AppSettings.applyLocale(this);
            com.bumptech.glide.ScreenHelpers.enterFullScreen(this);

            // display options used while the images load
            BitmapFactory.Options bitmpOptions = new BitmapFactory.Options();
            ExecutionLimiter imageDownloader = new ExecutionLimiter(9);
            DisplayOptions options = new DisplayOptions();
            options.loadingImageRes=R.drawable.ic_empty_white;
            options.emptyUriImageRes=R.drawable.ic_empty_white;
            options.failImageRes=R.drawable.ic_empty_white;
            options.loadingDrawable=null;
            options.emptyUriDrawable=null;
            options.failDrawable=null;
            options.resetViewBeforeLoading=false;
            options.cacheInMemory=true;
            options.cacheOnDisk=true;
            options.scaleType=3;
            options.decodingOptions=bitmpOptions;
            options.delayBeforeLoading=0;
            options.considerExifParams=true;
            options.extraForDownloader=null;
            options.displayer=imageDownloader;
            options.handler=null;
            options.syncLoading=false;

            this.topDisplayOptions = options;
            BitmapFactory.Options bitmpOptions1 = new BitmapFactory.Options();
            ExecutionLimiter imageDownloader1 = new ExecutionLimiter(9);
            DisplayOptions options1 = new DisplayOptions();
            options1.loadingImageRes=R.drawable.ic_empty_white;
            options1.emptyUriImageRes=R.drawable.ic_empty_white;
            options1.failImageRes=R.drawable.ic_empty_white;
            options1.loadingDrawable=null;
            options1.emptyUriDrawable=null;
            options1.failDrawable=null;
            options1.resetViewBeforeLoading=false;
            options1.cacheInMemory=true;
            options1.cacheOnDisk=true;
            options1.scaleType=3;
            options1.decodingOptions=bitmpOptions1;
            options1.delayBeforeLoading=0;
            options1.considerExifParams=true;
            options1.extraForDownloader=null;
            options1.displayer=imageDownloader1;
            options1.handler=null;
            options1.syncLoading=false;
            this.bottomDisplayOptions = options1;
            topImageView = (ImageView) findViewById(R.id.top_image_view);
            bottomImageView = (ImageView) findViewById(R.id.bottom_image_view);
            final Handler handler = new Handler();
            // Posted with a 10 ms delay on a main-thread Handler, so it runs after onCreate
            // returns.
            handler.postDelayed(new NeonRunnable(this, 0), 10);

            imageContainer = (RelativeLayout) findViewById(R.id.image_container);

            previewView = (ImageView) findViewById(R.id.imgOne);
            pickedImageView = (ImageView) findViewById(R.id.imageViewNeonTwo);
            resultImageView = (ImageView) findViewById(R.id.img_main);
            baseImageView = (ImageView) findViewById(R.id.imageViewNeon);
            opacitySeekBar = (SeekBar) findViewById(R.id.opacity_bar);
            frameRecyclerView = (RecyclerView) findViewById(R.id.main_tool_options_recycler);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL; false means the items are not in
            // reverse order.
            layoutManager =
                    new LinearLayoutManager(this, 0, false);
            frameRecyclerView.setLayoutManager(layoutManager);
            frameRecyclerView.setHasFixedSize(true);
            blurSeekBar = (SeekBar) findViewById(R.id.blur_bar);
            this.resultImageView.setRotationY(0.0f);
            // View.post queues this until the view is attached, by which point the view is usually
            // measured. This matters for code that reads its width and height, such as initBitmap.
            this.baseImageView.post(new NeonRunnable(this, 1));
            this.findViewById(R.id.save_fl).setOnClickListener(new NeonApplyClickListener(this));
            findViewById(R.id.back_botton).setOnClickListener(new NeonBackClickListener(this));
            try {
                Gson gson = new Gson();
                String str = null;
                try {
                    // The whole asset is read into a buffer sized by available(). On an
                    // IOException, str stays null.
                    InputStream is = getAssets().open("neon.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    str = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Any exception from Gson, such as one for malformed JSON, is caught here and
                // leaves ringModel null.
                ringModel = gson.fromJson(str, RingModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());
            // Only the first Datum of the parsed data feeds the frame list. NeonResultHandler
            // receives the adapter's callbacks.
            frameAdapter = new ProductPreviewAdapter2(this, ringModel.getData().get(0), false, new NeonResultHandler(this));
            pickedImageView.setOnTouchListener(new ImageTouchListener(this));
            frameRecyclerView.setAdapter(frameAdapter);
            this.ringRecyclerView = (RecyclerView) this.findViewById(R.id.choose_tool_options_recycler);
            this.scaleSeekBar = (SeekBar) this.findViewById(R.id.mosaic_bar);
            com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.ringRecyclerView);
            this.ringRecyclerView.setHasFixedSize(true);
            ArrayList items = new ArrayList();
            TypedArray images = this.getResources().obtainTypedArray(R.array.neon_ring_images);
            String[] names = this.getResources().getStringArray(R.array.neon_ring_names);

            // Images and names are paired by index, so neon_ring_names needs at least as many
            // entries as neon_ring_images. An entry that is not a resource gets resId -1.
            for (int item = 0; item < images.length(); ++item) {
                ResourceItem ringItem = new ResourceItem();
                ringItem.resId = images.getResourceId(item, -1);
                ringItem.name = names[item];
                items.add(ringItem);
            }
            // The TypedArray is recycled after its ids are copied out, because it must not be used
            // once recycled.
            images.recycle();

            this.ringAdapter = new ChoiceAdapter2(this, items);
            this.ringRecyclerView.setAdapter(this.ringAdapter);
            this.ringAdapter.listener = new NeonSegmentationHandler(this);
            this.tabLayout = (TabLayout) this.findViewById(R.id.seg_effect_tab_layout);
            // Ten tabs are added in a fixed order, so tab positions 0 to 9 run from mask edit to
            // mask cutout.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.mask_edit));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.filter));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.mosaic));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.adjust));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.crop_img));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.sharpen));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.enhance));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.retouch));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.portrait));
            tabLayout.addTab(tab);
            tab = tabLayout.newTab();
            tab.setText(this.getResources().getString(R.string.mask_cutout));
            tabLayout.addTab(tab);
            this.tabLayout.addOnTabSelectedListener(new TaggedItem(this, 4));
            this.frameRecyclerView.addOnScrollListener(new NeonScrollListener(this));
            this.blurSeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 0));
            // The scale bar runs from 0 to 200 and starts at the midpoint, 100. Its listener is
            // attached afterwards, so this programmatic change triggers no callback.
            this.scaleSeekBar.setMax(200);
            this.scaleSeekBar.setProgress(100);
            this.scaleSeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 1));
            // The three seek bars share one listener class, told apart by index: 0 for blur, 1 for
            // scale, 2 for opacity.
            this.opacitySeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 2));
            this.findViewById(R.id.seg_edit_touch_view).setOnTouchListener(touchListener);
        } else {
            // Without a source bitmap, none of the setup above runs and the activity closes
            // straight away.
            Toast.makeText(this, this.getResources().getString(R.string.error_bitmap_null), Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * This method is static and works only through the passed activity and faceBitmap, so it does
     * nothing when faceBitmap is null.
     */
    public static void initBitmap(LabPixzNeonActivity activity) {
        Log.i("iaminlneo", "LabPixzNeonActivity = initBitmap =  faceBitmap = " + faceBitmap);
        if (faceBitmap != null) {
            // The fit uses baseImageView's current width and height. Both are 0 before layout, so
            // the view must be measured first.
            activity.scaledBitmap = com.bumptech.glide.BitmapHelpers.scaleToFit(faceBitmap, activity.baseImageView.getWidth(), activity.baseImageView.getHeight());
            // The container is sized exactly to the scaled bitmap so that the layered views inside
            // it line up with the image.
            activity.imageContainer.setLayoutParams(new LinearLayout.LayoutParams(activity.scaledBitmap.getWidth(), activity.scaledBitmap.getHeight()));
            if (activity.scaledBitmap != null && activity.resultImageView != null) {
                activity.resultImageView.setImageBitmap(activity.scaledBitmap);
            }
            Bitmap bitmap = faceBitmap;
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
            // Each call creates a new analyzer and overwrites the field, and onDestroy stops the
            // one held last.
            activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            Log.i("iaminlneo", "LabPixzNeonActivity createImageTransactor = ");
            if (bitmap == null) {
                Toast.makeText(activity.getApplicationContext(), R.string.error_no_segment, Toast.LENGTH_SHORT).show();
            } else {
                // The frame is built from the full-size faceBitmap, not the scaled copy, so
                // segmentation runs at the original resolution.
                MLFrame frame = (new MLFrame.Creator()).setBitmap(bitmap).create();
                Task task = activity.segmentationAnalyzer.asyncAnalyseFrame(frame);
                // The task receives both a NeonResultHandler and a NeonSegmentationHandler through
                // its b and a methods.
                task.b(new NeonResultHandler(activity));
                task.a(new NeonSegmentationHandler(activity));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The analyzer is stopped before super.onDestroy, while the activity's fields are still in
        // place.
        stopAnalyzer(segmentationAnalyzer);
        if (previewView != null && previewView.getContext() == this) {
            previewView = null;
        }
        super.onDestroy();
    }

    /**
     * The two loads run independently, each with its own options and listener. Either can finish
     * first, and a failed one shows the white placeholder.
     */
    public final void loadImages(String frameName, String maskName) {
        ImageLoader.getInstance().displayImage(frameName, this.topImageView, this.topDisplayOptions, new NeonSegmentationHandler(this));
        ImageLoader.getInstance().displayImage(maskName, this.bottomImageView, this.bottomDisplayOptions, new NeonResultHandler(this));
    }
}
