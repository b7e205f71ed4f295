/*
 * Shows the saved image named by the "path" extra and hands each share, save and navigation button
 * to its own listener object. On the first back press, a rating dialog opens unless the
 * "is_rated_2" preference is set. onResume uses static flags, so adShown is set on every resume
 * after the first within the process, not per screen instance.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.AppSettings;

import app.dialog.RatingDialog;

import listeners.ImagePreviewClickListener;
import app.listeners.OpenHomeClickListener;
import app.listeners.ShareBackClickListener;
import listeners.ShareChannelClickListener;
import app.listeners.ShareImageClickListener;
import listeners.ShareMessageClickListener;
import listeners.ShareMoreClickListener;
import listeners.ShareSaveClickListener;
import listeners.ShareSocialClickListener;
import app.listeners.BaseEditorActivity;

import flags.AppConfig;

import java.io.File;
import com.caldano.pixzlab.R;

public class ShareActivity extends BaseEditorActivity {
    /**
     * Static, so these flags carry over between ShareActivity instances in the same process.
     */
    public static Boolean firstResume = false;
    public static boolean adShown = false;
    public static boolean ratingPrompted = false;
    public File imageFile = null;
    @Override
    public final void attachBaseContext(Context localizedBase) {
        attachContext(AppSettings.applyLocale(localizedBase));
    }

    @Override
    public final void onBackPressed() {
        // ratingPrompted is only ever set to true in this class, so the dialog appears at most
        // once per process. Every later back press finishes.
        if (!getSharedPreferences("APP_EDITOR", 0).getBoolean("is_rated_2", false) && !ratingPrompted) {
            new RatingDialog(this).show();
            ratingPrompted = true;
        } else {

            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_share);
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            (findViewById(R.id.cutoutSpacer)).setVisibility(View.VISIBLE);
        }
        ImageView previewImage = findViewById(R.id.previewImage_01d4);
        // The intent must carry extras with a "path" string. new File(null) throws a
        // NullPointerException.
        String imagePath = getIntent().getExtras().getString("path");
        imageFile = new File(imagePath);
        // Loaded with the application context, so the request follows the application's lifecycle
        // instead of this activity's.
        com.bumptech.glide.Glide.with(getApplicationContext()).as(Drawable.class).load(imageFile).into((ImageView) findViewById(R.id.previewImage_01d4));
        findViewById(R.id.previewImage_01d4).setOnClickListener(new ImagePreviewClickListener(this));
        AppSettings.applyLocale(this);
        findViewById(R.id.shareBack).setOnClickListener(new ShareBackClickListener(this));
        findViewById(R.id.openHome).setOnClickListener(new OpenHomeClickListener(this));
        findViewById(R.id.shareImage).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.shareChannel).setOnClickListener(new ShareChannelClickListener(this));
        findViewById(R.id.shareSocial).setOnClickListener(new ShareSocialClickListener(this));
        findViewById(R.id.shareMessage).setOnClickListener(new ShareMessageClickListener(this));
        findViewById(R.id.shareMore).setOnClickListener(new ShareMoreClickListener(this));
        findViewById(R.id.shareSave).setOnClickListener(new ShareSaveClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume in the process only sets firstResume. Every later resume, including
        // those of later ShareActivity instances, sets adShown.
        if (ShareActivity.firstResume) {
            Log.e("ShareActivity", "onResume: is First Time- ShowAds'''' +");
            adShown = true;
        } else {
            ShareActivity.firstResume = true;
            Log.e("ShareActivity", "onResume: is First Time- DontShowAds'''' +");
        }
    }
}
