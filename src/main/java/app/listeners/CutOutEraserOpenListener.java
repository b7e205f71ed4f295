/*
 * Opens LabPixzEraserBgActivity with the static LabPixzCutOutActivity.sourceBitmap placed in
 * LabPixzEraserBgActivity.cachedBackground, whereas CutOutEraserClickListener passes the
 * instance's currentBitmap. The launch uses the same openFrom extra and request code 1024, so the
 * result reaches the same onActivityResult handling.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.safedk.android.utils.Logger;

public final class CutOutEraserOpenListener implements View.OnClickListener
{

    public final LabPixzCutOutActivity activity;

    public CutOutEraserOpenListener(LabPixzCutOutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LabPixzEraserBgActivity.cachedBackground = LabPixzCutOutActivity.sourceBitmap;
        LabPixzCutOutActivity activity = this.activity;
        Intent intent = new Intent(activity, LabPixzEraserBgActivity.class);
        intent.putExtra("openFrom", "openFromBgEraser");
        safeStartActivityForResult(activity, intent, 1024);
    }

    /**
     * A null intent is dropped without error; any other is logged and started for result.
     */
    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }


}
