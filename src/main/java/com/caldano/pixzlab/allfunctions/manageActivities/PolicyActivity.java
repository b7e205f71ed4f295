/*
 * Displays a fixed remote policy page in a WebView with a transparent background and JavaScript
 * enabled, after the same locale-wrapped base context and cutout handling used by the editor
 * screens; the toolbar home item is turned into a back press.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;

import app.listeners.BaseEditorActivity;

public class PolicyActivity extends BaseEditorActivity {
    
    public final void attachBaseContext(Context newBase) {

        attachContext(AppSettings.applyLocale(newBase));
        
    }

    @SuppressLint("WrongViewCast")
    public final void onCreate(Bundle savedInstanceState) {

        setupTitle(savedInstanceState);

        hideSystemUi();

        setContentView(R.layout.activity_policy);

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        }
        WebView webView = findViewById(R.id.policy);
        // A transparent background lets the themed activity show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so that scripted content on the loaded page can run.
        settings.setJavaScriptEnabled(true);
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        webView.loadUrl("https://docs.example/policy");


        AppSettings.applyLocale(this);
    }



    /**
     * The home item is consumed here and turned into onBackPressed; any other item falls through
     * to the superclass and its result is returned.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId()!= android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            onBackPressed();
            return true;
        }
    }
    
}
