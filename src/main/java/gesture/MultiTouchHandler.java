package gesture;

import android.view.MotionEvent;

import callbacks.ViewCallback;

/**
 * Turns two-finger gestures into pan and zoom steps: each move reports the change of finger
 * distance as a scale factor and the movement of the fingers' midpoint as a translation.
 */
public class MultiTouchHandler {
    public final ViewCallback callback;
    public float lastDistance;
    public float lastMidX;
    public float lastMidY;
    public boolean active;

    public MultiTouchHandler(ViewCallback callback) {
        this.callback = callback;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            active = false;
            return false;
        }
        // Screen coordinates, so the view's own scaling and movement do not feed back.
        float midX = (event.getRawX(0) + event.getRawX(1)) / 2f;
        float midY = (event.getRawY(0) + event.getRawY(1)) / 2f;
        float distance = (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                active = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (active && lastDistance > 0) {
                    callback.onTransform(distance / lastDistance, midX - lastMidX, midY - lastMidY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                active = false;
                break;
            default:
        }
        lastDistance = distance;
        lastMidX = midX;
        lastMidY = midY;
        return true;
    }
}
