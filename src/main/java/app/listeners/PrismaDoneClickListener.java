/*
 * On click, takes the filtered image from the GPU view and stores it in the static
 * ColorFilterUtils.bitmap. It then finishes PrismaActivity with RESULT_OK and an intent whose
 * "MESSAGE" extra is "done".
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import filters.ColorFilterUtils;

public final class PrismaDoneClickListener implements View.OnClickListener {
    private final PrismaActivity activity;

    public PrismaDoneClickListener(PrismaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrismaActivity activity = this.activity;
        Bitmap bitmap = activity.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
        // A null result leaves the previously stored static bitmap in place.
        if (bitmap != null) {
            ColorFilterUtils.bitmap = bitmap;
        }
        // Only when launchEditorOnDone is set is LabPixzActivity also started with that same
        // intent. Otherwise the result goes back to the caller alone.
        if (activity.launchEditorOnDone) {
            Intent intent = new Intent(activity, (Class<?>) LabPixzActivity.class);
            intent.putExtra("MESSAGE", "done");
            activity.setResult(-1, intent);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Intent intent2 = new Intent(activity, (Class<?>) LabPixzActivity.class);
        intent2.putExtra("MESSAGE", "done");
        activity.setResult(-1, intent2);
        activity.finish();
    }
}
