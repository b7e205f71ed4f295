package listeners;

import android.view.View;

import app.listeners.LabPixzTask;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * Editor panel steps: mode 0 runs after a new image has been laid out and takes the loading
 * screen away; mode 1 applies the brush strokes: drawing stops, the main tool bar comes back and
 * LabPixzTask(2) merges the strokes into the image.
 */
public final class PanelRunnable implements Runnable {
    public final LabPixzActivity activity;
    public final int mode;

    public PanelRunnable(LabPixzActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        LabPixzActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.setLoadingVisible(false);
                return;
            default:
                activity.slideDown(activity.mainToolsPanel);
                activity.slideUp(activity.toolsRecycler);
                activity.topPanel.setVisibility(View.VISIBLE);
                activity.brushController.setBrushDrawingMode(false);
                activity.constrainToBottomGuide();
                new LabPixzTask(activity, 2).execute(new Void[0]);
        }
    }
}
