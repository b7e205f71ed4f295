/*
 * On the apply tap, takes the GPU-filtered bitmap from the adjust screen, publishes it through the
 * static ColorFilterUtils.bitmap, marks the result OK and passes an intent for LabPixzActivity to
 * the activity's pickerHelper.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

import filters.ColorFilterUtils;

public final class AdjustApplyClickListener implements View.OnClickListener {
    public final LabPixzAdjustActivity activity;

    public AdjustApplyClickListener(LabPixzAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LabPixzAdjustActivity labPixzAdjustActivity = this.activity;
        // A null filtered bitmap leaves the previously published bitmap in place.
        Bitmap bitmap = labPixzAdjustActivity.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
        if (bitmap != null) {
            ColorFilterUtils.bitmap = bitmap;
        }
        Intent intent = new Intent((Context)labPixzAdjustActivity, LabPixzActivity.class);
        intent.putExtra("MESSAGE", "done");
        // -1 is Activity.RESULT_OK, sent with no data, so the MESSAGE extra travels only in the
        // intent given to pickerHelper.
        labPixzAdjustActivity.setResult(-1);
        labPixzAdjustActivity.pickerHelper.showInterstitialThenStart(intent, true, com.bumptech.glide.AppSettings.isInterSaveAdjust);
    }
}
