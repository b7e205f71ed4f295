/*
 * A touch listener whose kind picks one of two actions on LabPixzActivity. Both actions return
 * false, so the event is never consumed and still reaches the view's other handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.adjust.ZoomTouchListener;
import com.caldano.pixzlab.allfunctions.AllViews.ZoomLayout;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

public final class LabTouchListener implements View.OnTouchListener {
    private final int kind;
    private final LabPixzActivity activity;

    public LabTouchListener(LabPixzActivity labPixzActivity, int i) {
        this.kind = i;
        this.activity = labPixzActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        LabPixzActivity labPixzActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 slides subMenuPanel down only when it is VISIBLE (0). Touches while the
                // panel is invisible or gone do nothing.
                if (labPixzActivity.subMenuPanel.getVisibility() != 0) {
                    return false;
                }
                labPixzActivity.slideDown(labPixzActivity.subMenuPanel);
                return false;
            default:
                ZoomLayout zoomLayout = labPixzActivity.zoomLayout;
                zoomLayout.getClass();
                // Any other kind installs a new ZoomTouchListener with a fresh
                // ScaleGestureDetector on zoomLayout on every touch, replacing whatever listener
                // zoomLayout had.
                zoomLayout.setOnTouchListener(new ZoomTouchListener(zoomLayout, new ScaleGestureDetector(labPixzActivity, zoomLayout)));
                return false;
        }
    }
}
