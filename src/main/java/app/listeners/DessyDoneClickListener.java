/*
 * Done button for the Dessy screen. It takes the bitmap now shown in previewView, stores it in the
 * static ColorFilterUtils.bitmap field and finishes with RESULT_OK and a MESSAGE extra of done.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import filters.ColorFilterUtils;

// Dessy Done Button
public final class DessyDoneClickListener implements View.OnClickListener {

    public final DessyActivity activity;

    public DessyDoneClickListener(DessyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast requires previewView to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        activity.sourceBitmap = ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap();
        // A null bitmap leaves the previous shared bitmap in place, yet the result is still
        // reported as OK.
        if (activity.sourceBitmap != null) {
            ColorFilterUtils.bitmap = activity.sourceBitmap;
        }
        Intent returnIntent = new Intent(activity, LabPixzActivity.class);
        returnIntent.putExtra("MESSAGE", "done");
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
