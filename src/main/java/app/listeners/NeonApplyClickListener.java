/*
 * Apply button for the neon screen. When both the static faceBitmap and the activity's
 * imageContainer exist, it starts an ApplyMosaicTask; otherwise it shows an image-empty toast and
 * closes the screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import app.image.ApplyMosaicTask;
import com.caldano.pixzlab.R;

// Neon Apply Button
public final class NeonApplyClickListener implements View.OnClickListener {

    public final LabPixzNeonActivity activity;

    public NeonApplyClickListener(LabPixzNeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (LabPixzNeonActivity.faceBitmap != null && activity.imageContainer != null) {
            // A new task is created per click because an AsyncTask instance can be executed only
            // once.
            new ApplyMosaicTask(activity).execute(new String[0]);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.image_empty), 0).show();
            activity.finish();
        }
    }
}
