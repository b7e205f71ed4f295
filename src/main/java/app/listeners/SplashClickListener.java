/*
 * Handles a click by showing the toolbar again, returning the shared splash view to the original
 * bitmap, resetting it, and re-tinting the tool icons for the current theme. The splash view and
 * original bitmap are static fields of ToolSplashActivity, so they must be set before a click
 * arrives.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

import flags.AppConfig;

public final class SplashClickListener implements View.OnClickListener {
    public final ToolSplashActivity activity;

    public SplashClickListener(ToolSplashActivity toolSplashActivity) {
        this.activity = toolSplashActivity;
    }

    @Override
    public void onClick(View v) {
        ToolSplashActivity activity = this.activity;
        activity.toolbarView.setVisibility(0);
        SplashView splashView = ToolSplashActivity.splashView;
        // The touch mode and source bitmap are set before reset() runs.
        splashView.touchMode = 0;
        splashView.sourceBitmap = ToolSplashActivity.originalBitmap;
        SplashView resetView = ToolSplashActivity.splashView;
        // Copies the current matrix into matrixValues before the view is reset.
        resetView.matrix.getValues(resetView.matrixValues);
        ToolSplashActivity.splashView.reset();
        // Dark mode uses a different drawable for the brush, back and done icons; the eraser icon
        // is the same in both themes.
        if (AppConfig.darkMode) {
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.blur_editor_ic_erase, activity.eraserImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.activity_signup, activity.brushImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.activity_signup, activity.backImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.activity_signup, activity.doneImage);
        } else {
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.blur_editor_ic_erase, activity.eraserImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.blur_ic_editor_brush, activity.brushImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.blur_ic_editor_brush, activity.backImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(activity, R.drawable.blur_ic_editor_brush, activity.doneImage);
        }
    }
}
