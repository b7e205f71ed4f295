/*
 * On click, this hides the toolbar (8 is View.GONE) and puts the static splash view into touch
 * mode 0. The view gets the image that ToolSplashActivity.toGrayscale builds from originalBitmap,
 * its matrix values are copied, and it is refreshed. All four tool icons are then retinted. The
 * splash view and the original bitmap are static on ToolSplashActivity and are shared with the
 * other splash listeners.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;
import flags.AppConfig;

public final class ToolSplashPlayClickListener implements View.OnClickListener {

    public final ToolSplashActivity activity;

    public ToolSplashPlayClickListener(ToolSplashActivity toolSplashActivity) {
        this.activity = toolSplashActivity;
    }

    @Override
    public void onClick(View view) {
        ToolSplashActivity toolSplashActivity = this.activity;
        toolSplashActivity.toolbarView.setVisibility(8);
        ToolSplashActivity.splashView.touchMode = 0;
        ToolSplashActivity.splashView.image = ToolSplashActivity.toGrayscale(ToolSplashActivity.originalBitmap);
        ToolSplashActivity.splashView.matrix.getValues(ToolSplashActivity.splashView.matrixValues);
        ToolSplashActivity.splashView.refresh();
        // Dark mode tints the icons white and light mode tints them white__. In both modes the
        // brush icon alone gets white50, which sets it apart from the eraser, back and done icons.
        if (AppConfig.darkMode) {
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.eraserImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.brushImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.backImage);
            com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white, toolSplashActivity.doneImage);
            return;
        }
        // Light-mode icon set, with the same white50 brush as the dark set above.
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.eraserImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white50, toolSplashActivity.brushImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.backImage);
        com.google.android.gms.measurement.internal.SharedSteps.tintIcon(toolSplashActivity, R.color.white__, toolSplashActivity.doneImage);
    }
}
