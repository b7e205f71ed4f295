/*
 * Opens LabPixzEraserBgActivity from the cut-out screen, handing over the activity's currentBitmap
 * through the static LabPixzEraserBgActivity.cachedBackground rather than through the intent. The
 * intent carries openFrom = openFromBgEraser and is started for result with request code 1024, so
 * the reply comes back to the cut-out activity's onActivityResult.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.safedk.android.utils.Logger;

public final class CutOutEraserClickListener implements View.OnClickListener
{

    public final LabPixzCutOutActivity activity;

    public CutOutEraserClickListener(LabPixzCutOutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LabPixzCutOutActivity activity = this.activity;
        // Assigned before the launch; only the reference is shared, so both screens see the same
        // Bitmap object.
        LabPixzEraserBgActivity.cachedBackground = activity.currentBitmap;
        Intent intent = new Intent(activity, LabPixzEraserBgActivity.class);
        intent.putExtra("openFrom", "openFromBgEraser");
        safeStartActivityForResult(activity, intent, 1024);
    }

    /**
     * Drops a null intent; otherwise logs a call marker and forwards to startActivityForResult.
     */
    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }


}
