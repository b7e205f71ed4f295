/*
 * Shows a picture handed over in ColorFilterUtils.bitmap and restyles it through
 * CartoonEffectTask; when no picture is there, it shows a network-error toast and closes. onCreate
 * sets the theme and layout, wires the alpha bar and the back and done buttons, and loads an
 * interstitial only for non-premium users. It then reads the style list from the prisma.json asset
 * into productModel, copies the style titles into filterPaths, and shows the items in a horizontal
 * list. applyItem and proceedAfterAd share imagePath: the first call writes the current GPU
 * picture to the cache, and later calls reuse that file. downloadBitmap is a standalone helper
 * that fetches a bitmap over HTTP.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.editor.frames.ProductPreviewAdapter2;
import app.image.SeekBarListener;
import app.listeners.BackgroundTaskRunnable;
import app.listeners.BaseEditorActivity;
import app.listeners.CartoonEffectTask;
import app.listeners.EventDispatcher;
import app.listeners.InterstitialAdCallback;
import app.listeners.PrismaBackClickListener;
import app.listeners.PrismaDoneClickListener;
import app.startup.ActivityPreloader;
import filters.ColorFilterUtils;
import flags.AppConfig;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Art-style screen: the picked style is applied by the style server (CartoonEffectTask); the
 * styled picture is shown in gpuImageView and the alpha bar blends it over the original.
 */
public class PrismaActivity extends BaseEditorActivity {
    /**
     * onCreate copies ColorFilterUtils.bitmap into this field, and it is static, so the copy stays
     * reachable without an activity instance.
     */
    public static Bitmap pendingBitmap;

    public RingModel productModel;
    /**
     * Holds the style titles in asset order. Index i is the adapter's item i, because both come
     * from productModel.getData().get(0).
     */
    public final ArrayList filterPaths = new ArrayList();
    public GPUImageView gpuImageView;
    public InterstitialAd interstitialAd;
    /**
     * Empty means no upload file has been written yet. saveImage sets it only after a successful
     * write.
     */
    public String imagePath = "";
    /**
     * In onCreate this and renderedBitmap start as the same pending bitmap object; styledBitmap is
     * not set in onCreate.
     */
    public Bitmap originalBitmap;
    public Bitmap styledBitmap;
    public Bitmap renderedBitmap;
    /**
     * Starts at 255, the top of the 0..255 alpha range.
     */
    public int overlayAlpha = 255;
    public View placeholderView;
    public FrameLayout previewContainer;
    /**
     * Set to true just before BackgroundTaskRunnable runs.
     */
    public boolean needsRender;
    public SeekBar effectSeekBar;
    public boolean launchEditorOnDone;
    public ProductPreviewAdapter2 itemAdapter;

    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen from the saved dark flag and must be set before setContentView so
        // that the layout inflates with it.
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.screen_prisma);
        AppSettings.applyLocale(this);
        // From Home the result opens a new main editor; from the main editor it only returns.
        launchEditorOnDone = getIntent().getBooleanExtra("booleanServicfeStatus", false);
        pendingBitmap = ColorFilterUtils.bitmap;
        if (pendingBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            finish();
            // The return stops the rest of onCreate from wiring views and data around a missing
            // picture.
            return;
        }
        boolean purchased = getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
        // Ads load only when none of three premium markers is set: AppConfig.isPremium, "product"
        // in whatsapp_pref, and premiumPurchaseDone.
        if (!AppConfig.isPremium && !purchased && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize(this, new ActivityPreloader(18));
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdCallback(this, 1));
        }
        originalBitmap = pendingBitmap;
        renderedBitmap = pendingBitmap;
        gpuImageView = findViewById(R.id.prismaImage);
        placeholderView = findViewById(R.id.prismaPlaceholder);
        previewContainer = findViewById(R.id.prismaContainer);
        effectSeekBar = findViewById(R.id.prismaAlpha);
        effectSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 12));
        findViewById(R.id.prismaBack).setOnClickListener(new PrismaBackClickListener(this));
        findViewById(R.id.prismaDone).setOnClickListener(new PrismaDoneClickListener(this));
        // Shows the picture once the placeholder has its size.
        needsRender = true;
        // Calling run() directly executes the runnable on the UI thread, synchronously, and not on
        // a separate thread.
        new BackgroundTaskRunnable(this, 3).run();

        try {
            InputStream inputStream = getAssets().open("prisma.json");
            // The buffer is sized from available() and filled by one read. It is then decoded as
            // UTF-8 JSON into RingModel.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            productModel = new Gson().fromJson(new String(buffer, "UTF-8"), RingModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The style server knows each style by its item title.
        for (ProductDetail detail : productModel.getData().get(0).getProductDetails()) {
            filterPaths.add(detail.getTitle());
        }
        RecyclerView items = findViewById(R.id.prismaItems);
        items.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter gets the same first data entry that filled filterPaths, so its positions
        // line up with the titles.
        itemAdapter = new ProductPreviewAdapter2(this, productModel.getData().get(0), false, new EventDispatcher(this, 2));
        items.setAdapter(itemAdapter);
    }

    /** Styles the picture with item i: the current picture is uploaded with the item's style. */
    public static void applyItem(PrismaActivity activity, int i) {
        // While imagePath is set, later items reuse the saved file and do not save the view again.
        if (activity.imagePath.equals("")) {
            activity.saveImage(activity.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
            // saveImage leaves imagePath empty both for a null bitmap and for a failed write, so
            // this one check covers both cases.
            if (activity.imagePath.equals("")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // i must be a valid index into filterPaths. The cast is needed because the list is raw.
        new CartoonEffectTask(activity, activity.imagePath, activity.gpuImageView, (String) activity.filterPaths.get(i)).execute();
    }

    /** After the interstitial for item requestCode closes, that item is applied. */
    public static void proceedAfterAd(PrismaActivity activity, int requestCode) {
        // requestCode is used directly as the item index, so it must be a position in filterPaths.
        applyItem(activity, requestCode);
    }

    /** Reads the picture at url; null when it cannot be fetched or decoded. */
    public static Bitmap downloadBitmap(PrismaActivity activity, String url) {
        HttpURLConnection connection = null;
        try {
            // setDoInput(true) allows the response body to be read. A connection or read failure
            // falls to the catch and returns null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // BitmapFactory.decodeStream returns null for data it cannot decode, so non-image
            // responses also end up as null.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            Log.e("PrismaActivity", "download failed: " + e.getMessage());
            return null;
        } finally {
            // The connection is closed in finally on both the success path and the failure path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes the picture that the style server gets and keeps its path in imagePath. */
    public void saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            // The millisecond timestamp gives each save its own file name in the cache directory.
            File file = new File(getCacheDir(), "prisma_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 95 drops any alpha channel, so the uploaded file is always opaque.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            // The path is recorded only after compress and close succeed.
            imagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
