/*
 * Passes each pinch step to the view's zoomTo with its current scale times the step factor and the
 * focus point; nothing happens while zoomEnabled is false.
 */
package shapes;

import android.view.ScaleGestureDetector;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.photoMotionView;

/** Pinch zoom of the motion view around the fingers' focus point. */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final photoMotionView view;

    public ScaleListener(photoMotionView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (view.zoomEnabled) {
            view.zoomTo(view.getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        }
        // Returning true makes the next factor relative to this event.
        return true;
    }
}
