package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.photoMotionView;

/**
 * One-finger gestures of the motion view. Kind 2: dragging pans the zoomed image, and a double tap
 * toggles between the fitted size and fitScale.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final photoMotionView view;
    public final int kind;

    public GestureListener(photoMotionView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!view.panEnabled || e2.getPointerCount() > 1) {
            return false;
        }
        view.scrollBy(-distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.zoomEnabled) {
            return false;
        }
        float target = view.getScale() > view.getMinScale() ? view.getMinScale() : view.fitScale;
        view.animateScale(target, e.getX(), e.getY(), 200f);
        return true;
    }
}
