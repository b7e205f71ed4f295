/*
 * Shows the user's saved works as a three-column grid of image files found in the app directory on
 * external storage. listImageFiles scans and sorts the directory, and setupAdapter wraps the
 * result in a new FileImageAdapter. onCreate and a successful request-1 result both rebuild the
 * list and adapter, while onResume rescans and updates the existing adapter only when the file
 * count changed. updateEmptyState switches between the grid and the noWorkTv message.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.editor.frames.FileImageAdapter;
import app.listeners.BaseEditorActivity;
import app.listeners.EventDispatcher;
import app.listeners.FinishActivityClickListener;
import app.startup.ActivityPreloader;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.MobileAds;

import common.MosaicDialog;

import flags.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LabPixzWorkActivity extends BaseEditorActivity {
    public static final int DEFAULT_FLAG;
    public RecyclerView recyclerView;

    /**
     * Current file list; each rescan replaces it with a new list instead of editing it.
     */
    public ArrayList imageFiles;

    public FileImageAdapter adapter = null;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        attachContext(AppSettings.applyLocale(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK rescans and builds a fresh adapter.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                imageFiles = listImageFiles();
                setupAdapter();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        hideSystemUi();
        setupTitle(savedInstanceState);
        setContentView(R.layout.activity_lab_pix_work);
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.view).setVisibility(View.VISIBLE);

        }


        findViewById(R.id.button).setOnClickListener(new FinishActivityClickListener(this));
        AppSettings.applyLocale(this);
        boolean ispurchased = getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getBoolean("product", false);
        // The empty branch means any premium marker skips ads entirely.
        if (AppConfig.isPremium || ispurchased || AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
        } else {
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            MobileAds.initialize((Context) this, new ActivityPreloader(15));
            // AppSettings.isBannerSaveWork is filled from the remote key isBannerSaveWork in
            // LaunchSplashScreenActivity.applyRemoteConfig.
            if (AppSettings.isBannerSaveWork) {
                new BannerAdHolder().loadBanner(this);
            }
        }
        (findViewById(R.id.noWorkTv)).setVisibility(8);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewWork);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageFiles = listImageFiles();
        setupAdapter();
    }

    @Override
    public final void onResume() {
        // Only the counts are compared: with 5 files before and 5 after, no refresh happens even
        // if the names differ.
        ArrayList newImageFiles = listImageFiles();

        // imageFiles is set in onCreate, which runs before the first onResume.
        if (imageFiles.size() != newImageFiles.size()) {
            imageFiles = newImageFiles;
            // The existing adapter gets the new list and a full redraw, and the empty state is
            // rechecked.
            adapter.files = imageFiles;
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }

        super.onResume();
    }


    /**
     * listFiles returns null when the directory is missing or unreadable, which yields an empty
     * list.
     */
    public final ArrayList listImageFiles() {
        ArrayList files = new ArrayList();
        File directory = new File(
                Environment.getExternalStorageDirectory().toString() + getString(R.string.app_dir_path));
        File[] list = directory.listFiles();
        if (list != null) {
            for (File file : list) {
                // Matching uses a case-sensitive suffix on the Uri string, so photo.jpg is kept
                // but photo.JPG is skipped.
                if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg") ||
                        Uri.fromFile(file).toString().endsWith(".jpeg")) {
                    files.add(file);

                }
            }
        }
        // The order comes from the MosaicDialog comparator built with this activity.
        Collections.sort(files, new MosaicDialog(this, 1));
        // A media scan of the directory is requested on every scan, which includes every onResume.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(directory));
        sendBroadcast(intent);

        return files;
    }


    /**
     * Shows the grid when at least one file exists; otherwise it hides the grid and shows
     * noWorkTv.
     */
    public final void updateEmptyState() {
        if (imageFiles.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            (findViewById(R.id.noWorkTv)).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);

            findViewById(R.id.noWorkTv).setVisibility(View.VISIBLE);
        }
    }



    /**
     * Builds a new FileImageAdapter with an EventDispatcher as its listener, then stores it in
     * adapter so onResume can update it later.
     */
    public final void setupAdapter() {
        ArrayList files = imageFiles;
        EventDispatcher listener = new EventDispatcher(this,0);
        FileImageAdapter fileAdapter = new FileImageAdapter();
        fileAdapter.context = this;
        fileAdapter.listener = listener;
        fileAdapter.files = files;
        adapter = fileAdapter;

        recyclerView.setAdapter(fileAdapter);
        updateEmptyState();
    }


}
