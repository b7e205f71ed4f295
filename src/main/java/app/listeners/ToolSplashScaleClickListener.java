/*
 * Resets the splash view's scale to 1 and derives the brush radius from the radius seek bar, all
 * through static fields on ToolSplashActivity.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

public final class ToolSplashScaleClickListener implements View.OnClickListener {
    public ToolSplashScaleClickListener() {
    }

    @Override
    public void onClick(View view) {
        ToolSplashActivity.splashView.currentScale = 1.0F;
        // The radius is the progress plus 10, divided by the scale. With the scale set to 1,
        // progress 20 gives a radius of 30.
        float progress = (float) (ToolSplashActivity.radiusSeekBar.getProgress() + 10);
        ToolSplashActivity.splashView.brushRadius = progress / ToolSplashActivity.splashView.currentScale;
        ToolSplashActivity.splashView.refreshBrush();
        ToolSplashActivity.splashView.invalidate();
    }
}
