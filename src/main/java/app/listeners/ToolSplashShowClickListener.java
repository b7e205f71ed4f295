/*
 * On click, this shows the toolbar, returns the static splash view to touch mode 0 with a new
 * grayscale image of the original bitmap, and retints the four icons. It matches the play listener
 * except that the toolbar becomes visible and the back icon, not the brush, takes white50.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;
import flags.AppConfig;

public final class ToolSplashShowClickListener implements View.OnClickListener {

    public final ToolSplashActivity activity;

    public ToolSplashShowClickListener(ToolSplashActivity toolSplashActivity) {
        this.activity = toolSplashActivity;
    }

    @Override
    public void onClick(View view) {
        ToolSplashActivity toolSplashActivity = this.activity;
        toolSplashActivity.toolbarView.setVisibility(View.VISIBLE);
        ToolSplashActivity.splashView.touchMode = 0;
        // Each click rebuilds the image from originalBitmap, so repeated clicks give the same
        // starting image.
        ToolSplashActivity.splashView.image = ToolSplashActivity.toGrayscale(ToolSplashActivity.originalBitmap);
        ToolSplashActivity.splashView.matrix.getValues(ToolSplashActivity.splashView.matrixValues);
        ToolSplashActivity.splashView.refresh();
        // Dark mode gives white to the eraser, brush and done icons, and white50 to the back icon.
        if (AppConfig.darkMode) {
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.eraserImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.brushImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.backImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.doneImage);
            return;
        }
        // Light mode uses white__ in place of white and keeps the back icon at white50.
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.eraserImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.brushImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.backImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.doneImage);
    }
}
