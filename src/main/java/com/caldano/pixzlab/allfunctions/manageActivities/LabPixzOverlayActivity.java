/*
 * Blends a picked overlay image onto the shared source bitmap through masks and a GPU blend
 * filter, then shows the result over the source. onCreate builds the list of blend names, a frame
 * list from a JSON asset and the ad managers, then fires the first frame's click. setupBitmaps
 * fits a new overlay to the source size and rebuilds the static mask bitmaps in a fixed order.
 * applySelectedEffect renders those statics through the chosen filter into resultView. The static
 * bitmap fields are shared by every instance and by the static builders, so each builder reads
 * whatever was last assigned.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;
import app.editor.frames.EffectItemListener;
import app.editor.frames.ProductListAdapter;
import app.editor.frames.ResIdItem;
import app.editor.frames.TextItemAdapter;
import app.image.SeekBarListener;
import app.listeners.AdjustCallback;
import app.listeners.BackPressClickListener;
import app.listeners.BaseEditorActivity;
import app.listeners.OverlayExecuteListener;
import app.render.PostedRunnable;
import app.startup.ActivityPreloader;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filters.OperationTool;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import display.ExecutionLimiter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import flags.AppConfig;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;

import filters.ColorFilterUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class LabPixzOverlayActivity extends BaseEditorActivity implements EffectItemListener {
    /**
     * Static bitmaps are the working set for the static builders below; setupBitmaps assigns them
     * in dependency order, and any builder called before its inputs are set reads null.
     */
    public static Bitmap shapeBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap baseBitmap;
    public static Bitmap frameBitmap;
    public static Bitmap sourceBitmap;
    /**
     * Static flag that makes readJsonAsset load the exposure asset instead of the overlay asset;
     * it must be set before onCreate runs to take effect.
     */
    public static boolean exposureMode;
    public boolean enabled = true;
    public DisplayOptions imageLoadOptions;
    public GPUImage filterRenderer;
    public Bitmap originalBitmap;
    public ImageView loadTargetView;
    /**
     * Each effectFilter field only keeps the filter most recently built for its branch in
     * applySelectedEffect; a new instance replaces it on every call.
     */
    public OperationTool effectFilter0;
    public OperationTool effectFilter1;
    public OperationTool effectFilter10;
    public OperationTool effectFilter11;
    public OperationTool effectFilter12;
    public OperationTool effectFilter14;
    public OperationTool effectFilter15;
    public OperationTool effectFilter16;
    public OperationTool effectFilter17;
    public OperationTool effectFilter2;
    public OperationTool effectFilter3;
    public OperationTool effectFilter4;
    public OperationTool effectFilter5;
    public OperationTool effectFilter6;
    public OperationTool effectFilter7;
    public OperationTool effectFilter8;
    public OperationTool effectFilter9;
    public GPUImageAlphaBlendFilter effectFilterExtra;
    public RecyclerView effectsRecycler;
    public ImageView sourceView;
    public ImageView resultView;
    public SeekBar alphaSeekBar;

    public boolean serviceStatus;
    public final TextItemAdapter effectsAdapter;

    public RewardedAdManager interstitialLoader;
    public InterstitialAdManager exitDialog;

    public RelativeLayout containerLayout;
    public RecyclerView ringRecycler;
    public RingModel ringModel = null;
    /**
     * Branch key read by applySelectedEffect; values 1 to 18 pick a filter, and any other value
     * leaves the renderer's previous filter in place.
     */
    public int selectedEffect = 1;
    public String pendingText;
    public final AdjustCallback touchListener;

    /**
     * Builds the blend-name adapter in the constructor so the field can be final; list order fixes
     * each label's position, so inserting or reordering entries shifts every later position.
     */
    public LabPixzOverlayActivity() {
        TextItemAdapter adapter = new TextItemAdapter();
        ArrayList<ResIdItem> items = new ArrayList<>();
        adapter.items = items;
        adapter.selectedIndex = 0;
        adapter.context = this;
        adapter.listener = this;
        items.add(new ResIdItem(R.string.normal));
        items.add(new ResIdItem(R.string.overlay));
        items.add(new ResIdItem(R.string.bright));
        items.add(new ResIdItem(R.string.darken));
        items.add(new ResIdItem(R.string.multiply));
        items.add(new ResIdItem(R.string.exposure));
        items.add(new ResIdItem(R.string.ambient));
        items.add(new ResIdItem(R.string.sofLight));
        items.add(new ResIdItem(R.string.hardLight));
        items.add(new ResIdItem(R.string.screen));
        items.add(new ResIdItem(R.string.subtract));
        items.add(new ResIdItem(R.string.add));
        items.add(new ResIdItem(R.string.ring));
        items.add(new ResIdItem(R.string.difference));
        items.add(new ResIdItem(R.string.divide));
        items.add(new ResIdItem(R.string.heart));
        items.add(new ResIdItem(R.string.Crimson));
        items.add(new ResIdItem(R.string.mercury));
        this.effectsAdapter = adapter;
        this.touchListener  = new AdjustCallback(this, 5);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the incoming context with the app's locale before the base class attaches it, so
        // resources resolve in the chosen language.
        attachContext(AppSettings.applyLocale(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before setContentView inflates the layout, or the views keep
        // the default theme.
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setupTitle(savedInstanceState);

        setContentView(R.layout.activity_lab_pixzoverlay);

        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            (findViewById(R.id.viewBottom)).setVisibility(View.VISIBLE);
        }
        getIntent().getStringExtra("openFrom");

        Bundle abc = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras, so callers must
        // always put this boolean in.
        this.serviceStatus = abc.getBoolean("booleanServicfeStatus");

        // Without a bitmap in ColorFilterUtils there is nothing to edit, so the screen reports it
        // and closes before any views or ads are set up.
        if(ColorFilterUtils.bitmap != null) {
            sourceBitmap = ColorFilterUtils.bitmap;
        }else {
            Toast.makeText(this, this.getResources().getString(R.string.dialog_image_empty2), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
        AppSettings.applyLocale(this);
        this.exitDialog = new InterstitialAdManager(this);
        this.interstitialLoader = new RewardedAdManager(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // These options feed displayImage: the no-image drawable covers loading, empty and failed
        // URIs, and results are cached in memory and on disk.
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
        boolean productPurchased = getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);

        this.originalBitmap = sourceBitmap;
        this.loadTargetView = (ImageView) this.findViewById(R.id.loadTargetView);
        this.sourceView = (ImageView) this.findViewById(R.id.sourceView);
        this.resultView = (ImageView) this.findViewById(R.id.resultView);
        containerLayout = (RelativeLayout) this.findViewById(R.id.containerLayout);
        // Ads are initialised and a rewarded ad is preloaded only when neither the premium flag,
        // the purchase preference nor the premiumPurchaseDone preference is set.
        if(!AppConfig.isPremium && !productPurchased) {
            if(!AppConfig.preferences.getBoolean("premiumPurchaseDone",false)) {
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                MobileAds.initialize(LabPixzOverlayActivity.this,
                        new ActivityPreloader(12)
                );
                interstitialLoader.loadRewardedAd();

            }
        }
        (new Handler()).postDelayed(new PostedRunnable(this, 27), 10);
        this.alphaSeekBar = this.findViewById(R.id.seekBarAlhphaImage);

        this.findViewById(R.id.imageBackActivity).setOnClickListener(new BackPressClickListener(this));
        this.findViewById(R.id.imageExecuteActivity).setOnClickListener(new OverlayExecuteListener(this));

        this.ringRecycler = this.findViewById(R.id.imageFrams_recycler_view);
        LinearLayoutManager ringLayoutManager = new LinearLayoutManager(LabPixzOverlayActivity.this, LinearLayoutManager.HORIZONTAL, false);
        this.ringRecycler.setLayoutManager(ringLayoutManager);
        this.ringRecycler.setHasFixedSize(true);

        Context context = getApplicationContext();
        filterRenderer = new GPUImage(context);
        this.effectsRecycler = this.findViewById(R.id.bottomGrid);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.effectsRecycler);
        effectsRecycler.setAdapter(effectsAdapter);
        try {
            Gson gson = new Gson();
            // readJsonAsset picks the exposure or overlay asset by exposureMode; Gson maps the
            // text onto RingModel, and any parse failure is only logged.
            String json = readJsonAsset();
            ringModel = gson.fromJson(json, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e(ContentValues.TAG, "onCreate: setFrame " + ringModel.getData());
        // Only the first Datum of the parsed model feeds the frame list.
        Datum datum = ringModel.getData().get(0);
        TaskDispatcher frameCallback = new TaskDispatcher(this, 28);
        ProductListAdapter productAdapter = new ProductListAdapter();
        // Position 1 is preselected here and then passed to onChoice below, so both must agree on
        // which frame loads first.
        productAdapter.selectedPosition = 1;
        productAdapter.context = this;
        productAdapter.datum = datum;
        productAdapter.clickListener = frameCallback;
        this.ringRecycler.setAdapter(productAdapter);

        this.findViewById(R.id.beforeImage).setOnTouchListener(this.touchListener);

        this.alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 8));
        // Fires the click listener for the highlighted item, so its overlay loads on open.
        frameCallback.onChoice(productAdapter.selectedPosition);
    }

    // Pushes the current result through the blend filter chosen in the effects list.
    public final void applySelectedEffect() {
        if (selectedEffect == 1) {
            effectFilter16 = new OperationTool(16);
            effectFilter16.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter16);
        } else if (selectedEffect == 2) {
            effectFilter12 = new OperationTool(12);
            effectFilter12.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter12);
        } else if (selectedEffect == 3) {
            effectFilter10 = new OperationTool(10);
            effectFilter10.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter10);
        } else if (selectedEffect == 4) {
            effectFilter4 = new OperationTool(4);
            effectFilter4.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter4);
        } else if (selectedEffect == 5) {
            effectFilter14 = new OperationTool(14);
            effectFilter14.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter14);
        } else if (selectedEffect == 6) {
            effectFilter0 = new OperationTool(0);
            effectFilter0.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter0);
        } else if (selectedEffect == 7) {
            effectFilter5 = new OperationTool(5);
            effectFilter5.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter5);
        } else if (selectedEffect == 8) {
            effectFilter8 = new OperationTool(8);
            effectFilter8.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter8);
        } else if (selectedEffect == 9) {
            effectFilter7 = new OperationTool(7);
            effectFilter7.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter7);
        } else if (selectedEffect == 10) {
            effectFilter3 = new OperationTool(3);
            effectFilter3.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter3);
        } else if (selectedEffect == 11) {
            effectFilter6 = new OperationTool(6);
            effectFilter6.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter6);
        } else if (selectedEffect == 12) {
            effectFilter11 = new OperationTool(11);
            effectFilter11.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter11);
        } else if (selectedEffect == 13) {
            effectFilter17 = new OperationTool(17);
            effectFilter17.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter17);
        } else if (selectedEffect == 15) {
            effectFilterExtra = new GPUImageAlphaBlendFilter();
            effectFilterExtra.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilterExtra);
        } else if (selectedEffect == 14) {
            effectFilter2 = new OperationTool(2);
            effectFilter2.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter2);
        } else if (selectedEffect == 16) {
            effectFilter1 = new OperationTool(1);
            effectFilter1.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter1);
        } else if (selectedEffect == 17) {
            effectFilter9 = new OperationTool(9);
            effectFilter9.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter9);
        } else if (selectedEffect == 18) {
            effectFilter15 = new OperationTool(15);
            effectFilter15.setBitmap(resultBitmap);
            filterRenderer.setFilter(effectFilter15);
        }
        filterRenderer.setImage(overlayBitmap);
        filterRenderer.requestRender();
        resultView.setImageBitmap(filterRenderer.getBitmapWithFilterApplied());
    }

    /**
     * Draws sourceBitmap on a transparent canvas sized to baseBitmap, then draws it again with
     * DST_OUT, which scales each pixel by one minus the source alpha. A fully opaque source pixel
     * therefore ends fully transparent, and a pixel with alpha 0.5 keeps a quarter of its drawn
     * alpha (0.5 × 0.5).
     */
    public static Bitmap createCutoutBitmap() {
        Bitmap resultBitmap =
                Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return resultBitmap;
    }

    /**
     * SRC_IN keeps frameBitmap's colour only where the already drawn sourceBitmap has alpha, so
     * the result is the frame clipped to the source's shape on a canvas sized to baseBitmap.
     */
    public static Bitmap createIntersectBitmap() {
        Bitmap resultBitmap =
                Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        canvas.drawBitmap(frameBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return resultBitmap;
    }

    /**
     * Draws baseBitmap, then removes it wherever shapeBitmap is opaque using DST_OUT, leaving base
     * pixels only where the shape is transparent.
     */
    public static Bitmap createInverseBitmap() {
        Bitmap resultBitmap =
                Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        canvas.drawBitmap(baseBitmap, 0, 0, null);
        canvas.drawBitmap(shapeBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return resultBitmap;
    }

    /**
     * The canvas takes frameBitmap's size, and sourceBitmap is drawn over it at the origin, so any
     * part of the source beyond that size is cut off.
     */
    public static Bitmap createCombinedBitmap() {
        Bitmap resultBitmap =
                Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(frameBitmap, 0, 0, null);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        return resultBitmap;
    }

    // Scales the bitmap so it covers the target size and centres it, cropping the overflow.
    public static Bitmap fitBitmapToSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float scale = Math.max((float) targetWidth / originalWidth, (float) targetHeight / originalHeight);

        float scaledWidth = originalWidth * scale;
        float scaledHeight = originalHeight * scale;

        float left = (targetWidth - scaledWidth) / 2f;
        float top = (targetHeight - scaledHeight) / 2f;

        RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Bitmap outputBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);

        canvas.drawBitmap(bitmap, null, destRect, null);

        return outputBitmap;
    }

    /**
     * Order matters: baseBitmap sizes every builder, shapeBitmap feeds createInverseBitmap, and
     * frameBitmap feeds both createCombinedBitmap and createIntersectBitmap, so moving a step
     * makes later ones read stale or null statics.
     */
    public final void setupBitmaps(Bitmap bitmap) {
        bitmap = fitBitmapToSize(bitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        baseBitmap = bitmap;
        shapeBitmap = createCutoutBitmap();
        frameBitmap = createInverseBitmap();
        overlayBitmap = createCombinedBitmap();
        this.sourceView.setImageBitmap(sourceBitmap);
        resultBitmap = createIntersectBitmap();
        resultView.setImageBitmap(resultBitmap);
        // The seek bar's progress is used directly as the ImageView alpha, which runs from 0
        // (invisible) to 255 (opaque).
        resultView.setImageAlpha(alphaSeekBar.getProgress());
    }

    @Override
    public final void onActivityResult(int requestCode, int i2, Intent intent) {
        super.onActivityResult(requestCode, i2, intent);
        // Only a successful pick is handled; the chosen image becomes the new overlay base and the
        // current effect is reapplied to it.
        if (i2 == RESULT_OK) {
            try {
                Uri some = intent.getData();
                Bitmap bitmap;
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream inputStream = getContentResolver().openInputStream(some)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                setupBitmaps(bitmap);
                applySelectedEffect();
            } catch (java.io.IOException e) {
                e.printStackTrace();
                // An IOException while opening or reading the picked image only shows this toast
                // and keeps the previous bitmaps.
                Toast.makeText(LabPixzOverlayActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }

        }

    }

    public final void displayImage(String url) {
        // Loads the URL asynchronously into loadTargetView using the options built in onCreate;
        // the TaggedDispatcher receives the loader's callbacks.
        ImageLoader.getInstance().displayImage(url, this.loadTargetView, this.imageLoadOptions, new TaggedDispatcher(this, 28));
    }

    /**
     * Reads the whole asset as UTF-8 text, sizing the buffer from available() and filling it with
     * one read call; an IOException is logged and yields null.
     */
    public final String readJsonAsset() {
        String json = null;
        InputStream inputStream;
        try {
            if (exposureMode) {
                inputStream = getAssets().open("exposure.json");
            } else {
                inputStream = getAssets().open("overlay.json");
            }


            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public final void onBackPressed() {
        // Back is routed to the interstitial manager with the overlay back flag instead of calling
        // super, so closing the screen depends on that manager.
        exitDialog.showInterstitialThenStart(null, true, AppSettings.isInterBackOverlay);
    }
}
