/*
 * On click, this switches the static splash view to touch mode 1 and retints the tool icons,
 * leaving the toolbar, image and matrix unchanged. Here the done icon alone takes white50. The
 * others take white in dark mode and white__ in light mode.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;
import flags.AppConfig;

public final class ToolSplashResetClickListener implements View.OnClickListener {

    public final ToolSplashActivity activity;

    public ToolSplashResetClickListener(ToolSplashActivity toolSplashActivity) {
        this.activity = toolSplashActivity;
    }

    @Override
    public void onClick(View view) {
        ToolSplashActivity toolSplashActivity = this.activity;
        // Only the touch mode changes. Unlike the play and show listeners, no grayscale image is
        // rebuilt, so the current image stays as it is.
        ToolSplashActivity.splashView.touchMode = 1;
        if (AppConfig.darkMode) {
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.eraserImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.brushImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.backImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.doneImage);
            return;
        }
        // The light theme uses white__ for the three icons that are not dimmed.
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.eraserImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.brushImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.backImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.doneImage);
    }
}
