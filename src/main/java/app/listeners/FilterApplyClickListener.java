/*
 * Handles the apply tap on the filter screen: the displayed bitmap is published for the main
 * editor, the activity result is set to OK with an intent carrying MESSAGE=done, and a toast
 * confirms the filter.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;

import filters.ColorFilterUtils;

public final class FilterApplyClickListener implements View.OnClickListener{
    public final LabPixzFilterActivity activity;

    public FilterApplyClickListener(LabPixzFilterActivity LabPixzFilterActivity){
        this.activity = LabPixzFilterActivity;
    }

    /**
     * Publishes the displayed bitmap through the static ColorFilterUtils.bitmap; a null
     * bitmap keeps the previous value. The cast throws ClassCastException unless mainImage holds a
     * BitmapDrawable.
     */
    @Override
    public final void onClick(View view) {
        LabPixzFilterActivity labPixzFilterActivity = this.activity;
        Bitmap bitmap = ((BitmapDrawable)labPixzFilterActivity.mainImage.getDrawable()).getBitmap();
        if (bitmap != null) {
            ColorFilterUtils.bitmap = bitmap;
        }
        // Both branches set the same OK result; serviceStatus only decides whether
        // adHelper.showInterstitialThenStart receives that intent or null.
        if (labPixzFilterActivity.serviceStatus) {
            Intent intent = new Intent((Context)labPixzFilterActivity, LabPixzActivity.class);
            intent.putExtra("MESSAGE", "done");
            labPixzFilterActivity.setResult(-1, intent);
            labPixzFilterActivity.adHelper.showInterstitialThenStart(intent, true, com.bumptech.glide.AppSettings.isInterSaveFilter);
        } else {
            Intent intent = new Intent((Context)labPixzFilterActivity, LabPixzActivity.class);
            intent.putExtra("MESSAGE", "done");
            labPixzFilterActivity.setResult(-1, intent);
            labPixzFilterActivity.adHelper.showInterstitialThenStart(null, true, com.bumptech.glide.AppSettings.isInterSaveFilter);
        }
        // The toast shows after either branch, once showInterstitialThenStart has returned.
        Toast.makeText((Context)labPixzFilterActivity, com.caldano.pixzlab.R.string.filter_applied, 0).show();
    }
}
