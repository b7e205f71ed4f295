/*
 * Silhouette editor screen that tints and frames a photo and can cut the subject out with image
 * segmentation. onCreate builds the views, theme, ads, swatch and ring lists, and posts two
 * SilhouetteRunnable tasks that run after setup. runSegmentation analyses the static
 * sharedSourceBitmap and hands results to SilhouetteImageCallback; loadImage sends ImageLoader
 * output to the same callback type. The static previewImageView, segmentInputBitmap and
 * sharedSourceBitmap are shared through the class rather than the instance, so helpers holding the
 * activity and other screens can reach them. Swatch taps arrive in onPick and ring choices go to
 * FrameSelectListener.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import app.dispatch.TaggedDispatcher;

import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;
import app.editor.frames.OnPickListener;
import app.editor.frames.ProductPreviewAdapter2;

import app.image.BitmapCallback;
import app.image.EmptyCallback;
import app.image.SeekBarListener;

import app.listeners.BaseEditorActivity;
import app.listeners.FrameSelectListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.SilhouetteFinishClickListener;
import app.listeners.SilhouetteImageCallback;
import app.listeners.SilhouetteRunnable;
import app.listeners.SilhouetteTaskClickListener;

import app.startup.ActivityPreloader;

import app.ads.BannerAdHolder;

import flags.AppConfig;

import filters.ColorFilterUtils;

import display.ExecutionLimiter;

import touch.ImageTouchListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.AllViews.SquareLayout;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements OnPickListener so the ColorSwatchAdapter created in onCreate can report swatch taps
 * straight back to onPick.
 */
public class LabPixzSilhoutteActivity extends BaseEditorActivity implements OnPickListener {
    /**
     * Static fields outlive any one instance; onActivityResult writes segmentInputBitmap into both
     * this preview and the main view.
     */
    public static ImageView previewImageView;
    public static Bitmap segmentInputBitmap;
    /**
     * Input for runSegmentation; onCreate copies ColorFilterUtils.bitmap here only when that is
     * non-null, so otherwise a value left from earlier stays.
     */
    public static Bitmap sharedSourceBitmap;
    public boolean serviceStatus;
    public boolean firstLoad = true;
    /**
     * Raw list filled in onCreate with the twenty names drip_1 to drip_20.
     */
    public final ArrayList dripNames = new ArrayList();
    /**
     * Parsed from the silhoutte.json asset; stays null when reading or parsing fails.
     */
    public RingModel ringModel = null;
    public ProductPreviewAdapter2 ringAdapter;
    /**
     * Built once in onCreate and passed to ImageLoader by loadImage, so loadImage must not run
     * before onCreate.
     */
    public DisplayOptions loadOptions;
    public ImageView pickedImageView;
    public SquareLayout squareLayout;
    public ImageView mainImageView;
    public ImageView loadedImageView;
    /**
     * Replaced on each runSegmentation call; onDestroy hands the latest one to stopAnalyzer.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public InterstitialAd interstitialAd;
    public RecyclerView dripRecyclerView;
    public RecyclerView ringRecyclerView;
    public Bitmap currentBitmap;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from AppSettings before any resources are
        // resolved.
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onPick(ColorItem2 item, int position) {
        // Applies the swatch color as a filter over the whole main image; the position is not
        // used.
        mainImageView.setColorFilter(item.color);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK shows the static segmentInputBitmap in both views when it is
        // non-null. Any other OK result is handled as an image pick whose intent carries a content
        // Uri.
        if(resultCode == RESULT_OK &&  requestCode == 1024){
            if(segmentInputBitmap != null){
                currentBitmap = segmentInputBitmap;
                mainImageView.setImageBitmap(currentBitmap);
                previewImageView.setImageBitmap(currentBitmap);
            }
        }else if (resultCode == RESULT_OK) {
            InputStream inputStream;
            try {
                Uri imageUri = data.getData();
                inputStream = this.getContentResolver().openInputStream(imageUri);

                // decodeStream returns null for data that is not a decodable image, and
                // setImageBitmap(null) then clears the picked view.
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                // A failed close is only logged; the decoded bitmap is still shown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                pickedImageView.setImageBitmap(image);
            } catch (FileNotFoundException e) {
                // A Uri whose target cannot be opened lands here: the user gets a toast and no
                // view changes.
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before setContentView so the layout inflates with dark or light
        // styles; the flag is also cached in AppConfig.
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_lab_pix_silhoutte);
        // On API 28 and later the window may draw into the short-edge cutout, and the view with id
        // view is made visible to fill that space.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.view).setVisibility(View.VISIBLE);

        }




        AppSettings.applyLocale(LabPixzSilhoutteActivity.this);
        getIntent().getStringExtra("openFrom");
        // The launching intent must carry extras, otherwise getExtras() returns null and this call
        // throws.
        serviceStatus = getIntent().getExtras().getBoolean("booleanServicfeStatus");
        if (ColorFilterUtils.bitmap != null) {
            sharedSourceBitmap = ColorFilterUtils.bitmap;
        }


        boolean ispurchased = getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getBoolean("product", false);
        // Ads start only when all three premium markers are false: AppConfig.isPremium, the stored
        // product flag and the premiumPurchaseDone preference.
        if (!AppConfig.isPremium && !ispurchased && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(LabPixzSilhoutteActivity.this, new ActivityPreloader(14));

            // The interstitial loads asynchronously and reports to an InterstitialAdCallback that
            // holds this activity.
            InterstitialAd.load(LabPixzSilhoutteActivity.this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),new InterstitialAdCallback(LabPixzSilhoutteActivity.this,0));

            new BannerAdHolder().loadBanner(LabPixzSilhoutteActivity.this);
        }

        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        ExecutionLimiter executionLimiter = new ExecutionLimiter(9);
        // One drawable serves as loading, empty-Uri and failure placeholder; results are cached in
        // memory and on disk, EXIF orientation is applied and loading is asynchronous with no
        // delay.
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.loadingImageRes = R.drawable.toolfree;
        displayOptions.emptyUriImageRes = R.drawable.toolfree;
        displayOptions.failImageRes = R.drawable.toolfree;
        displayOptions.loadingDrawable = null;
        displayOptions.emptyUriDrawable = null;
        displayOptions.failDrawable = null;
        displayOptions.resetViewBeforeLoading = false;
        displayOptions.cacheInMemory = true;
        displayOptions.cacheOnDisk = true;
        displayOptions.scaleType = 3;
        displayOptions.decodingOptions = options;
        displayOptions.delayBeforeLoading = 0;
        displayOptions.considerExifParams = true;
        displayOptions.extraForDownloader = null;
        displayOptions.displayer = executionLimiter;
        displayOptions.handler = null;
        displayOptions.syncLoading = false;
        loadOptions = displayOptions;

        previewImageView = findViewById(R.id.previewImageView);
        mainImageView = findViewById(R.id.main_iv);
        loadedImageView = findViewById(R.id.image_loader24);
        pickedImageView = findViewById(R.id.image_loader);
        squareLayout = (SquareLayout) findViewById(R.id.mPhotoView);

        // Touch gestures on the main image are handled by ImageTouchListener, which is given this
        // activity.
        mainImageView.setOnTouchListener(new ImageTouchListener(LabPixzSilhoutteActivity.this));
        ((SeekBar) findViewById(R.id.crop_positionBar)).setOnSeekBarChangeListener(new SeekBarListener(LabPixzSilhoutteActivity.this,10));

        // A Handler built with no looper uses this main thread, so the task runs 10 ms later,
        // after onCreate has returned.
        new Handler().postDelayed(new SilhouetteRunnable(LabPixzSilhoutteActivity.this,0), 10);

        findViewById(R.id.backButton).setOnClickListener(new SilhouetteTaskClickListener(LabPixzSilhoutteActivity.this));
        findViewById(R.id.applyButton).setOnClickListener(new SilhouetteFinishClickListener(LabPixzSilhoutteActivity.this));


        // Builds names by index, for example i = 7 gives drip_7.
        for (int i = 1; i <= 20; i++) {
            dripNames.add("drip_" + i);
        }

        ringRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ringRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        dripRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_drips);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, dripRecyclerView);

        // This activity is passed both as context and as the OnPickListener, so swatch taps reach
        // onPick.
        ColorSwatchAdapter adapter = new ColorSwatchAdapter(this,this);
        dripRecyclerView.setAdapter(adapter);


        // View.post runs the task once mainImageView is attached to a window, not during onCreate.
        mainImageView.post(new SilhouetteRunnable(this,1));


        // When the asset read fails, getJsonStringAssets returns null and Gson returns null for
        // null input, so ringModel stays null either way.
        try {
            Gson gson = new Gson();
            String ringInfo = getJsonStringAssets();
            ringModel = gson.fromJson(ringInfo,RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }



            // Glide loads a remote image as a Bitmap; EmptyCallback observes the request and
            // BitmapCallback receives the result.
            RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap();

            PixzlLabEditorApp app = PixzlLabEditorApp.instance;

            RequestBuilder resizedRequest = requestBuilder.load("https://i.postimg.cc/s252ZWdB/cloudy-01.jpg").listener(new EmptyCallback(this,5));

            resizedRequest.into(new BitmapCallback(this,5));

        Log.e("ContentValues", "onCreate: setFrame "+ringModel.getData() );

        // The ring adapter shows only the first data entry of the parsed model, so ringModel and
        // its data list must be present here.
        ringAdapter = new ProductPreviewAdapter2(this,ringModel.getData().get(0),true, new FrameSelectListener(this));
        ringRecyclerView.setAdapter(ringAdapter);
        // Marks index 2 as selected before the first bind, then redraws all rows so the highlight
        // appears.
        ringAdapter.selectedPosition = 2;
        ringAdapter.notifyDataSetChanged();

    }




    /**
     * Reads the whole silhoutte.json asset as UTF-8 text, or returns null on any I/O error.
     */
    private String getJsonStringAssets() {
        String json = null;

        try {
            InputStream is = getAssets().open("silhoutte.json");

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
        return json;
    }



    /**
     * Runs only when sharedSourceBitmap is set. Analysis is asynchronous, so this returns before
     * either listener attached to the task runs.
     */
    public static void runSegmentation(LabPixzSilhoutteActivity activity) {
        if (sharedSourceBitmap != null) {
            com.bumptech.glide.BitmapHelpers.scaleToFit(sharedSourceBitmap, 1024, 1024);

            Bitmap inputBitmap = LabPixzSilhoutteActivity.sharedSourceBitmap;
            MLImageSegmentationSetting config = new MLImageSegmentationSetting
                    .Factory()
                    .setAnalyzerType(0)
                    .create();

            // A new analyzer is built on every call and overwrites the field, so onDestroy stops
            // only the newest one.
            activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(config);

            if (inputBitmap == null) {
                Toast.makeText(activity.getApplicationContext(), R.string.setup_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // The bitmap is wrapped in an MLFrame, the input type the analyzer accepts.
            MLFrame mFrame = new MLFrame.Creator().setBitmap(inputBitmap).create();

            Task<MLImageSegmentation> task = activity.segmentationAnalyzer.asyncAnalyseFrame(mFrame);

            task.b(new TaggedDispatcher(activity,29));
            task.a(new SilhouetteImageCallback(activity));

        }
    }

    @Override
    public final void onDestroy() {
        // The analyzer is stopped before the superclass teardown; if runSegmentation never ran,
        // stopAnalyzer receives null.
        stopAnalyzer(segmentationAnalyzer);
        super.onDestroy();
    }

    public static void loadImage(LabPixzSilhoutteActivity activity, String imageUri) {
        // Loads imageUri into loadedImageView with the options from onCreate and reports
        // completion to a new SilhouetteImageCallback.
        ImageLoader.getInstance().displayImage(imageUri, activity.loadedImageView, activity.loadOptions, new SilhouetteImageCallback(activity));
    }

}
