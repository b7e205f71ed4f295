/*
 * Sets up a pixel-art style editor over the bitmap stored in ColorFilterUtils, offering lists of
 * background swatches, colour filters, shape backdrops and frame previews. Backgrounds and shapes
 * come from paired resource arrays, and frames come from a bundled JSON asset parsed with Gson. A
 * remote shape image is fetched with Glide, and an opacity seek bar is wired to the activity.
 * Picked colours tint colorPreview, and an image returned from a picker replaces its content. Most
 * list and view events go to PixActivityCallbacks and the other listener classes, which receive
 * this activity.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.editor.frames.ChoiceAdapter2;
import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;
import app.editor.frames.OnPickListener;
import app.editor.frames.OptionAdapter;
import app.editor.frames.ProductPreviewAdapter2;
import app.image.BitmapCallback;
import app.image.EmptyCallback;
import app.image.SeekBarListener;
import app.listeners.BaseEditorActivity;
import app.listeners.ImageScaleRunnable;
import app.listeners.PixActivityCallbacks;
import app.listeners.PixActivityClickListener;
import app.listeners.PixBackListener;
import app.startup.ActivityPreloader;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import display.ExecutionLimiter;

import flags.AppConfig;

import touch.ImageTouchListener;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import filters.ColorFilterUtils;

import options.ResourceItem;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LabPixzPixActivity extends BaseEditorActivity implements OnPickListener {
    /**
     * Static copy of the bitmap taken from ColorFilterUtils in onCreate, shared by every instance
     * of this screen.
     */
    public static Bitmap sourceBitmap;
    public boolean enabled = true;
    public ChoiceAdapter2 colorAdapter;
    public ImageView colorPreview;
    public DisplayOptions imageLoadOptions;
    public RecyclerView datumRecycler;
    public ImageView canvasView;
    public FrameLayout frameContainer;
    public RecyclerView colorRecycler;
    public ImageView loadTargetView;


    public InterstitialAdManager exitDialog;
    public RewardedAdManager interstitialLoader;
    public RingModel ringModel = null;

    public RecyclerView shapeRecycler;
    public RecyclerView filterRecycler;
    public OptionAdapter shapeAdapter;

    public SeekBar opacitySeekBar;
    /**
     * Reset to 1 at the end of onCreate; nothing else in this class reads or changes it.
     */
    public int selectedTab = 1;

    @Override
    public final void attachBaseContext(Context context) {
        attachContext(AppSettings.applyLocale(context));
    }


    @Override
    public final void onPick(ColorItem2 item, int index) {
        // The single-int setColorFilter tints the view with SRC_ATOP, so the colour covers only
        // its non-transparent pixels.
        this.colorPreview.setColorFilter(item.color);
    }

    @Override
    public final void onActivityResult(int requestCode, int i2, Intent intent) {
        super.onActivityResult(requestCode, i2, intent);
        // A successful pick decodes the image straight into colorPreview; the bitmap is not stored
        // in any field.
        if (i2 == RESULT_OK) {
            try {
                Uri some = intent.getData();
                try (InputStream inputStream = getContentResolver().openInputStream(some)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    colorPreview.setImageBitmap(bitmap);
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
                Toast.makeText(LabPixzPixActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }

        }

    }

    public final void displayImage(String url) {
        // Loads the URL asynchronously into loadTargetView using the options built in onCreate,
        // reporting to a PixActivityCallbacks bound to this activity.
        ImageLoader.getInstance().displayImage(url, this.loadTargetView, this.imageLoadOptions, new PixActivityCallbacks(this));
    }
    public boolean serviceActive;
    @Override
    public final void onBackPressed() {
        // Back is routed to the interstitial manager with the lab back flag instead of calling
        // super, so closing the screen depends on that manager.
        exitDialog.showInterstitialThenStart(null, true,  AppSettings.isInterBackLabPix);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before setContentView so the inflated layout uses it.
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setupTitle(savedInstanceState);

        this.hideSystemUi();

        setContentView(R.layout.activity_lab_pixel);

        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            (findViewById(R.id.viewBottom)).setVisibility(View.VISIBLE);
        }
        getIntent().getStringExtra("openFrom");

        Bundle abc = getIntent().getExtras();
        // getExtras returns null if the launching intent has no extras, so callers must always put
        // this boolean in.
        this.serviceActive = abc.getBoolean("booleanServicfeStatus");


        // With no bitmap in ColorFilterUtils there is nothing to edit, so the screen shows a toast
        // and closes before any ads or views are set up.
        if(ColorFilterUtils.bitmap != null) {
            sourceBitmap = ColorFilterUtils.bitmap;
        }else {
            Toast.makeText(this, this.getResources().getString(R.string.dialog_image_empty2), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        this.interstitialLoader = new RewardedAdManager(this);
        this.exitDialog = new InterstitialAdManager(this);
        AppSettings.applyLocale(this);
        boolean productPurchased=getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
        if(!AppConfig.isPremium && !productPurchased) {
            if(!AppConfig.preferences.getBoolean("premiumPurchaseDone",false)) {
                MobileAds.initialize(LabPixzPixActivity.this,
                        new ActivityPreloader(13));
                // A rewarded ad is requested only when the one held statically in
                // SubscriptionActivity is not already loaded.
                if (SubscriptionActivity.rewardedAd == null) {
                    this.interstitialLoader.loadRewardedAd();
                }
                if(AppSettings.isBannerLabPix) {
                    new BannerAdHolder().loadBanner(this);
                }


            }


        }
        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        ExecutionLimiter imageScaler = new ExecutionLimiter(9);
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.loadingImageRes = R.drawable.ic_no_image;
        displayOptions.emptyUriImageRes = R.drawable.ic_no_image;
        displayOptions.failImageRes = R.drawable.ic_no_image;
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
        displayOptions.displayer = imageScaler;
        displayOptions.handler = null;
        displayOptions.syncLoading = false;
        this.imageLoadOptions = displayOptions;
        this.loadTargetView = (ImageView) this.findViewById(R.id.loadTargetView);
        this.datumRecycler = this.findViewById(R.id.recyclerView);
        shapeRecycler = this.findViewById(R.id.ringRecycler);
        canvasView = this.findViewById(R.id.canvasView);

        this.colorPreview = this.findViewById(R.id.colorBg);

        canvasView.setOnTouchListener(new ImageTouchListener(this));
        this.frameContainer = this.findViewById(R.id.gridToggleContainer);

        // post defers the scaling task until the view is attached and queued on the UI thread,
        // after the rest of onCreate has finished.
        canvasView.post(new ImageScaleRunnable(this, 0));

        this.colorRecycler = this.findViewById(R.id.optionsRecycler);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.colorRecycler);
        this.colorRecycler.setHasFixedSize(true);

        List<ResourceItem> colors= new ArrayList<>();
        TypedArray resourceBackgroundIds = this.getResources().obtainTypedArray(R.array.background_ids);
        String[] contentDescriptions = this.getResources().getStringArray(R.array.background_desc);

        // Both resource arrays are read by the same index, so they must have the same length; an
        // entry that is not a resource gives resId −1.
        for (int i = 0; i < resourceBackgroundIds.length(); i++) {
            ResourceItem model = new ResourceItem();
            model.resId = resourceBackgroundIds.getResourceId(i, -1);
            model.name = contentDescriptions[i];
            colors.add(model);
        }
        // TypedArray must be recycled once read; it is not used after this line.
        resourceBackgroundIds.recycle();
        colorAdapter = new ChoiceAdapter2(this, colors);
        this.colorRecycler.setAdapter(colorAdapter);
        colorAdapter.listener = new PixActivityCallbacks(this);



        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.filterRecycler = this.findViewById(R.id.filterColorsRecycler));

        this.filterRecycler.setHasFixedSize(true);
        this.filterRecycler.setAdapter(new ColorSwatchAdapter(this, this));


        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.shapeRecycler);
        this.shapeRecycler.setHasFixedSize(true);
        List<ResourceItem> shapeList = new ArrayList<>();
        TypedArray shapeBackdropIds = this.getResources().obtainTypedArray(R.array.shape_backdrop_ids);
        String[] shapeDescriptions = this.getResources().getStringArray(R.array.shape_backdrop_desc);
        for (int i = 0; i < shapeBackdropIds.length(); i++) {
            ResourceItem model = new ResourceItem();
            model.resId = shapeBackdropIds.getResourceId(i, -1);
            model.name = shapeDescriptions[i];
            shapeList.add(model);
        }
        shapeBackdropIds.recycle();
        OptionAdapter optionAdapter = new OptionAdapter();
        new ArrayList<>();
        optionAdapter.selectedIndex = 0;
        optionAdapter.items = shapeList;
        optionAdapter.context = this;
        shapeAdapter = optionAdapter;
        this.shapeRecycler.setAdapter(optionAdapter);
        shapeAdapter.host = new PixActivityCallbacks(this);

        this.findViewById(R.id.backImageView).setOnClickListener(new PixBackListener(this));
        this.findViewById(R.id.btn_menu).setOnClickListener(new PixActivityClickListener(this));

        canvasView.post(new ImageScaleRunnable(this, 1));

        LinearLayoutManager layoutManager = new LinearLayoutManager(LabPixzPixActivity.this, LinearLayoutManager.HORIZONTAL, false);
        this.datumRecycler.setLayoutManager(layoutManager);
        this.datumRecycler.setHasFixedSize(true);

        try {
            Gson gson = new Gson();
            String json = null;
            try {
                InputStream inputStream = getAssets().open("pixlab.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch(java.io.IOException ex) {
                ex.printStackTrace();
            }
            ringModel = gson.fromJson(json, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e(ContentValues.TAG, "onCreate: setFrame "+ ringModel.getData());

        // Glide loads the remote shape asynchronously as a bitmap; EmptyCallback hears the
        // request's outcome and BitmapCallback receives the decoded image, both with this activity
        // and the same index.
        RequestBuilder shapeRequest = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap();
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        RequestBuilder listenedRequest = shapeRequest.load("https://i.postimg.cc/zG2vP7QC/customshape1.png").listener(new EmptyCallback(this,4));
        listenedRequest.into(new BitmapCallback(this, 4));

        // Only the first Datum of the parsed model feeds the preview adapter.
        ProductPreviewAdapter2 productAdapter = new ProductPreviewAdapter2(LabPixzPixActivity.this, ringModel.getData().get(0),true,
                new PixActivityCallbacks(this));
        this.datumRecycler.setAdapter(productAdapter);


        opacitySeekBar =this.findViewById(R.id.blurSeekBar);
        // The listener is attached before setMax and setProgress, so moving progress from its
        // default to 100 is reported to it during onCreate.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 9));
        refreshCanvasPreview();
        // The maximum is raised to 200 before progress is set, so 100 lands at the bar's midpoint.
        opacitySeekBar.setMax(200);
        opacitySeekBar.setProgress(100);
        selectedTab=1;
    }

    // Replaces the canvas image with a snapshot of what it currently shows, without the colour filter.
    public final void refreshCanvasPreview() {

        View view = this.canvasView;
        Bitmap b = null;
        try {

            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            b = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(false);
        } catch (Exception ignored) {

        }

        canvasView.setColorFilter(null);
        canvasView.setImageBitmap(b);

    }
}
