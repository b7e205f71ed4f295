/*
 * Opens the eraser screen from the remove-background screen. It hands over the source bitmap
 * through a static field and starts the eraser for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.safedk.android.utils.Logger;

public final class RemoveBgStartListener implements View.OnClickListener {
    public final RemoveBgActivity activity;
    public RemoveBgStartListener(RemoveBgActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The bitmap travels in a static field rather than in the intent, so it must be assigned
        // before the launch.
        LabPixzEraserBgActivity.cachedBackground = RemoveBgActivity.sourceBitmap;
        Intent intent = new Intent(activity, LabPixzEraserBgActivity.class);
        intent.putExtra("openFrom", "openFromRemoveBg");
        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, intent, 1024);
    }

    /**
     * Logs the call, then starts the activity for a result; a null intent is skipped without
     * error.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}
