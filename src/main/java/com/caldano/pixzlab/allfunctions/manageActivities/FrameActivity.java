/*
 * Builds the frame-editing screen around the static ColorFilterUtils.bitmap, which is copied into
 * the shared static sourceBitmap. onCreate sets up the ad helpers, the scale, rotation, opacity
 * and offset seek bars, a style list, six category tabs, and a horizontal frame list fed from the
 * frame.json asset parsed with Gson. Touch, seek bar, tab, scroll and selection callbacks are
 * separate classes that receive this activity. refreshPreview scales sourceBitmap to
 * galleryImage's current size and shows the result in previewView. loadImage pulls a frame image
 * into framePreview through ImageLoader with displayOptions, and a gallery pick returned to
 * onActivityResult replaces galleryImage's bitmap.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static android.content.ContentValues.TAG;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.TaggedItem;
import app.image.BitmapCallback;
import app.image.EmptyCallback;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.bridge.TaskDispatcher;

import app.listeners.BaseEditorActivity;
import app.listeners.FrameSelectCallbacks;
import app.listeners.FrameSeekBarListener;
import app.listeners.FrameBackClickListener;
import app.listeners.FrameTaskClickListener;
import app.listeners.FrameActivityRunnable;
import app.listeners.FrameScrollListener;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.ads.BannerAdHolder;

import touch.ImageTouchListener;

import display.ExecutionLimiter;
import filters.ColorFilterUtils;

import flags.AppConfig;

import options.ResourceItem;

import app.editor.frames.ProductPreviewAdapter2;
import app.editor.frames.ChoiceAdapter2;

/**
 * Frame editor screen. It needs ColorFilterUtils.bitmap to be set, otherwise it shows a
 * toast and closes immediately.
 */
public class FrameActivity extends app.listeners.BaseEditorActivity {

    public RecyclerView optionList;
    public ChoiceAdapter2 optionAdapter;
    /**
     * Static, so every instance shares it and it outlives the activity. refreshPreview reads it
     * directly.
     */
    public static Bitmap sourceBitmap;

    public SeekBar scaleBar, rotationBar, opacityBar, offsetBar;
    public boolean serviceStatus;

    /**
     * Built once in onCreate and reused by every loadImage call.
     */
    public DisplayOptions displayOptions;

    public ImageView previewView,galleryImage,framePreview;

    /**
     * Sets how many numeric labels onCreate generates: the strings "1" through "300".
     */
    public final int labelCount=300;
    /**
     * Seven values from 0 to 60 in steps of 10.
     */
    public final int []steps=new int[]{0,10,20,30,40,50,60};

    public boolean loaded=false;

    public RecyclerView frameList;
    public TabLayout tabLayout;

    public LinearLayoutManager layoutManager;
    public FrameLayout adContainer;
    public InterstitialAdManager dialogHelper;
    public RewardedAdManager adHelper;
    public boolean ready=true;

    /**
     * A raw list filled with the strings from 1 to labelCount. A local String[] named labels in
     * onCreate shadows it, so that method writes to it through this.labels.
     */
    public final ArrayList labels=new ArrayList<>();
    /**
     * Stays null until frame.json is parsed in onCreate.
     */
    public RingModel frameModel=null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Load theme based on saved preference
        SharedPreferences sharedPreferences = getSharedPreferences("push", MODE_PRIVATE);
        AppConfig.darkMode = sharedPreferences.getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppTheme_Root_Dark);  // Apply Dark Mode Theme
        } else {
            setTheme(R.style.AppTheme_Root_Light); // Apply Light Mode Theme
        }
        setupTitle(savedInstanceState);  // This is BaseEditorActivity method call
        hideSystemUi();
        setContentView(R.layout.activity_frame);
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vNotch).setVisibility(android.view.View.VISIBLE);
        }

        String openFrom=getIntent().getStringExtra("openFrom");
        // Uses getExtras(), so the activity has to be started with extras; the key is used exactly
        // as written.
        serviceStatus=getIntent().getExtras().getBoolean("booleanServicfeStatus");

        // Without a handed-over bitmap the screen shows a toast and finishes. The return stops the
        // rest of onCreate, so the views, listeners and ad helpers are never set.
        if (ColorFilterUtils.bitmap != null) {
            sourceBitmap=ColorFilterUtils.bitmap;
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_image_provide_toast), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
        // Retrieve the boolean value of "product" with default as false
        boolean productPurchase = prefs.getBoolean("product", false);

        // Both ad helpers are created for every user before the purchase check, so dialogHelper
        // exists for onBackPressed even on premium paths.
        adHelper = new RewardedAdManager(this);
        dialogHelper = new InterstitialAdManager(this);
        // Check if the user has premium or product purchase
        if (!AppConfig.isPremium && !productPurchase ) {
            if (AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
                Log.e(TAG, "onCreate: PremiumPurchaseDOneCloseAds - banner");
            } else {
                // Initialize ads
                if (SubscriptionActivity.rewardedAd==null) {
                    adHelper.loadRewardedAd();
                }
                // The banner is loaded only when AppSettings.isBannerFrame is true.
                if (AppSettings.isBannerFrame) {
                    BannerAdHolder bannerAdHolder = new BannerAdHolder();
                    bannerAdHolder.loadBanner(this);
                }
            }
        }

        AppSettings.applyLocale(this);
        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);


        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        ExecutionLimiter executionLimiter=new ExecutionLimiter(9);

        // display options for image
        DisplayOptions disOptions = new DisplayOptions();
        // One drawable id is used as the placeholder for loading, for an empty URI and for
        // failure, with no Drawable overrides.
        disOptions.loadingImageRes = 2131231540;
        disOptions.emptyUriImageRes = 2131231540;
        disOptions.failImageRes = 2131231540;
        disOptions.loadingDrawable = null;
        disOptions.emptyUriDrawable = null;
        disOptions.failDrawable = null;
        disOptions.resetViewBeforeLoading = false;
        // Results are cached both in memory and on disk, and EXIF data is taken into account when
        // decoding.
        disOptions.cacheInMemory = true;
        disOptions.cacheOnDisk = true;
        disOptions.scaleType = 3;
        disOptions.decodingOptions = bitmapOptions;
        disOptions.delayBeforeLoading = 0;
        disOptions.considerExifParams = true;
        disOptions.extraForDownloader = null;
        disOptions.displayer = executionLimiter;
        disOptions.handler = null;
        disOptions.syncLoading = false;
        displayOptions = disOptions;

        // options for image
        scaleBar = findViewById(R.id.sb_scale);
        rotationBar = findViewById(R.id.sb_rotation);
        opacityBar = findViewById(R.id.sb_opacity);
        offsetBar = findViewById(R.id.sb_offsetY);
        optionList = findViewById(R.id.rcl_options);

        previewView = findViewById(R.id.image_preview_maincanvas);
        galleryImage = findViewById(R.id.sourceImageView);
        framePreview = findViewById(R.id.image_preview);

        frameList=findViewById(R.id.rcl_frames);

        previewView.setOnTouchListener(new ImageTouchListener(this));

        adContainer = findViewById(R.id.framelayout_adplaceholder);
        // Posted with a 10 ms delay, so it runs only after onCreate has returned.
        new Handler().postDelayed(new FrameActivityRunnable(this,0), 10);
        scaleBar.setOnSeekBarChangeListener(new FrameSeekBarListener(this, 0));
        rotationBar.setOnSeekBarChangeListener(new FrameSeekBarListener(this,1));
        opacityBar.setOnSeekBarChangeListener(new FrameSeekBarListener(this, 2));
        offsetBar.setOnSeekBarChangeListener(new FrameSeekBarListener(this, 3));

        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, optionList);
        optionList.setHasFixedSize(true);

        ArrayList<ResourceItem> data = new ArrayList<>();

        // Retrieve styleable resources
        TypedArray styleResources = getResources().obtainTypedArray(R.array.camera_styles);
        String[] labels = getResources().getStringArray(R.array.camera_labels);

        for (int i = 0; i < styleResources.length(); i++) {
            ResourceItem i2 = new ResourceItem();
            int resourceId = styleResources.getResourceId(i, -1);
            i2.resId = resourceId;
            String label = labels[i];
            i2.name = label;
            data.add(i2); // Add resource item to the list
        }
        styleResources.recycle();

        optionAdapter = new ChoiceAdapter2(this, data);
        optionList.setAdapter(optionAdapter);


        optionAdapter.listener = new FrameSelectCallbacks(this);

        findViewById(R.id.ivBack).setOnClickListener(new FrameBackClickListener(this));
        findViewById(R.id.btnDone).setOnClickListener(new FrameTaskClickListener(this));

        // add numbers in labels
        for(int i=1;i<=labelCount;i++){
            // Produces "1", "2", and so on up to "300".
            this.labels.add(i+"");
        }


        // Queued on previewView, so it runs on the UI thread after onCreate returns and the view
        // is attached.
        previewView.post(new FrameActivityRunnable(this,1));

        tabLayout=findViewById(R.id.framesTabLayout);

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_classic)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_stand)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_modern)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_hand)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_retro)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_nature)));

        // The tabs are added before this listener is registered. TabLayout's automatic selection
        // of the first tab therefore does not reach TaggedItem.
        tabLayout.addOnTabSelectedListener(new TaggedItem(this,1));

        frameList.addOnScrollListener(new FrameScrollListener(this));

        layoutManager = new LinearLayoutManager(FrameActivity.this, LinearLayoutManager.HORIZONTAL,false);
        frameList.setLayoutManager(layoutManager);
        frameList.setHasFixedSize(true);

        String jsonString = null;
        try {
            Gson gson=new Gson();
            try {
                // Reads the whole asset into one buffer sized by available() and decodes it as
                // UTF-8. An IOException is printed and leaves jsonString null.
                InputStream is = getAssets().open("frame.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Any exception while reading or parsing is printed, and frameModel then stays null.
            frameModel = gson.fromJson(jsonString,RingModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG, "onCreate: setFrame "+frameModel.getData());

        // Glide loads the remote frame image as a bitmap. EmptyCallback is attached as the request
        // listener and BitmapCallback is the target, both with mode 1.
        RequestBuilder builder = com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap();
        PixzlLabEditorApp glapixApp = PixzlLabEditorApp.instance;
            RequestBuilder request = builder.load("https://i.postimg.cc/VLwS69vM/https-d2cm2t2bc49tob-cloudfront-net-frame-Classic-005.png").listener(new EmptyCallback(this, 1));
            request.into(new BitmapCallback(this, 1));

        // The frame list starts with the first entry of the parsed data, and frame selections go
        // to a new FrameSelectCallbacks.
        ProductPreviewAdapter2 productPreviewAdapter = new ProductPreviewAdapter2(this, frameModel.getData().get(0), true, new FrameSelectCallbacks(this));
        frameList.setAdapter(productPreviewAdapter);

    }


    /**
     * Does nothing when sourceBitmap is null. galleryImage's width and height are 0 until it has
     * been laid out, so this must run after layout.
     */
    public static void refreshPreview(FrameActivity activity){
        if(FrameActivity.sourceBitmap!=null){

            activity.getApplicationContext();
            Bitmap result=com.bumptech.glide.BitmapHelpers.scaleToFit(sourceBitmap,activity.galleryImage.getWidth(),activity.galleryImage.getHeight());

            // Sets the bitmap only when scaling returned one and previewView exists.
            if(result!=null&&activity.previewView!=null){
                activity.previewView.setImageBitmap(result);
            }

        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the saved locale before it becomes the base context, so
        // resources resolved later use that language. attachContext is called instead of
        // super.attachBaseContext.
        Context context = AppSettings.applyLocale(newBase);
        attachContext(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // logic if user select image from gallery
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                // The stream is closed after decoding and any close error is ignored. The decoded
                // bitmap is passed to galleryImage unchanged, even if it is null.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {
                    }
                }
                galleryImage.setImageBitmap(selectedImage);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(FrameActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Does not call super. Leaving the screen is delegated to dialogHelper, with
        // AppSettings.isInterFrameBack passed through.
        dialogHelper.showInterstitialThenStart(null, true, AppSettings.isInterFrameBack);
    }

    public final void loadImage(String url){
        // Uses the shared ImageLoader instance and displayOptions, with a TaskDispatcher in mode
        // 18 passed as the listener for this load.
        ImageLoader.getInstance().displayImage(url,framePreview,displayOptions,new TaskDispatcher(FrameActivity.this, 18));
    }

}
