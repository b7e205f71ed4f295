/*
 * Opens the background-eraser screen from the motion screen. A click stores the motion activity's
 * eraserSource in a static field of the eraser activity. It then starts that activity for a result
 * with request code 1024 and an openFrom extra naming the caller. The static helper logs the call
 * and skips a null intent without starting anything.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.safedk.android.utils.Logger;

public final class EraserClickListener implements View.OnClickListener {
    public final LabPixzMotionActivity activity;

    public EraserClickListener(LabPixzMotionActivity labPixzMotionActivity) {
        this.activity = labPixzMotionActivity;
    }

    @Override
    public void onClick(View view) {
        LabPixzMotionActivity labPixzMotionActivity = this.activity;
        // The bitmap is handed over through a static field instead of the intent, so it has to be
        // set before the activity starts.
        LabPixzEraserBgActivity.cachedBackground = labPixzMotionActivity.eraserSource;
        Intent intent = new Intent(labPixzMotionActivity, (Class<?>) LabPixzEraserBgActivity.class);
        intent.putExtra("openFrom", "openFromMotion");
        startActivityForResultLogged(labPixzMotionActivity, intent, 1024);
    }

    /**
     * Logs a fixed trace line, then starts the activity unless intent is null. The result later
     * reaches the caller's onActivityResult under requestCode, here 1024.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
