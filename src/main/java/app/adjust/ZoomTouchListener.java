/*
 * Keeps all pan and zoom state in the ZoomLayout's fields. Each event first updates the pan
 * anchors and offsets, then goes to the pinch detector, and then the offsets are clamped and
 * applied with zoomScale to the child. zoomScale is only read here.
 */
package app.adjust;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.caldano.pixzlab.allfunctions.AllViews.ZoomLayout;

/**
 * Feeds touches to the zoom layout's pinch detector and pans its content while zoomed in. The
 * layout's first child gets the zoom and the pan, which is kept within the zoomed content.
 * scaleMode is 1 at rest, 2 while one finger pans and 3 while two fingers zoom.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    private final ZoomLayout layout;
    private final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ZoomLayout zoom = layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (zoom.zoomScale > 1.0f) {
                    zoom.scaleMode = 2;
                    // The anchor subtracts the offset saved at the last release, so panning
                    // resumes from there: lastX 40 and a down at x 100 give startX 60, and a move
                    // to 130 gives translateX 70.
                    zoom.startX = event.getX() - zoom.lastX;
                    zoom.startY = event.getY() - zoom.lastY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoom.scaleMode == 2) {
                    zoom.translateX = event.getX() - zoom.startX;
                    zoom.translateY = event.getY() - zoom.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoom.scaleMode = 3;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoom.scaleMode = 2;
                // Re-anchors on a finger that is still down so the pan does not jump. Only pointer
                // indexes 0 and 1 are considered.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                zoom.startX = event.getX(remaining) - zoom.translateX;
                zoom.startY = event.getY(remaining) - zoom.translateY;
                break;
            case MotionEvent.ACTION_UP:
                zoom.scaleMode = 1;
                zoom.lastX = zoom.translateX;
                zoom.lastY = zoom.translateY;
                break;
            default:
        }
        detector.onTouchEvent(event);
        if (zoom.getChildCount() > 0 && (zoom.scaleMode == 2 || zoom.scaleMode == 3)) {
            View child = zoom.getChildAt(0);
            // The bound assumes the child scales about its centre. Width 1000 at zoomScale 1.5
            // gives maxX 250, so a translateX of 400 is clamped to 250, and at zoomScale 1 the
            // offset is forced to 0.
            float maxX = child.getWidth() * (zoom.zoomScale - 1) / 2f;
            float maxY = child.getHeight() * (zoom.zoomScale - 1) / 2f;
            zoom.translateX = Math.max(-maxX, Math.min(maxX, zoom.translateX));
            zoom.translateY = Math.max(-maxY, Math.min(maxY, zoom.translateY));
            child.setScaleX(zoom.zoomScale);
            child.setScaleY(zoom.zoomScale);
            child.setTranslationX(zoom.translateX);
            child.setTranslationY(zoom.translateY);
        }
        return true;
    }
}
