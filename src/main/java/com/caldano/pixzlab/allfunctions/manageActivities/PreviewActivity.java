/*
 * Shows one image, given as a URI string in the uriImage extra, in a zoomable PhotoView, with
 * share, edit and delete buttons each bound to a listener built with this activity.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.caldano.pixzlab.R;

import app.listeners.BaseEditorActivity;
import app.listeners.PreviewDeleteClickListener;
import listeners.PreviewEditClickListener;
import listeners.PreviewShareClickListener;

public class PreviewActivity extends BaseEditorActivity {
    public PhotoView photoView;
    public Uri imageUri;

    public final void onResume() {
        super.onResume();
    }

    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void onCreate(Bundle bundle) {
        hideSystemUi();
        setupTitle(bundle);
        setContentView(R.layout.activity_preview);

        photoView = findViewById(R.id.previewPhotoView);

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        }

        // Uri.parse throws on a null string, so the launch intent must include the uriImage extra.
        this.imageUri = Uri.parse(getIntent().getStringExtra("uriImage"));

        this.photoView.setImageURI(this.imageUri);

        findViewById(R.id.btnshare).setOnClickListener(new PreviewShareClickListener(this));
        findViewById(R.id.btnedit).setOnClickListener(new PreviewEditClickListener(this));
        findViewById(R.id.btndelete).setOnClickListener(new PreviewDeleteClickListener(this));
    }

    /**
     * For the home item super.onBackPressed runs first, then the item still falls through to the
     * superclass handler, whose result is returned for every item.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
