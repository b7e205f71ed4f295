/*
 * Turns raw screen coordinates into the view's translation, scale and rotation, and keeps the
 * gesture's state in public fields between events. When the first finger goes down, its offset
 * from the view's translation is stored. A second finger takes a snapshot of distance, angle,
 * scale and rotation, and each later move is applied relative to that snapshot. Lifting one of two
 * fingers goes back to dragging.
 */
package touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger, and scales and rotates it with two fingers. The scale
 * stays between 0.5x and 10x.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public float downX;
    public float downY;
    public float startDistance;
    public float startAngle;
    public float startScale = 1f;
    public float startRotation;
    public boolean scaling;

    public ImageTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Storing the finger position minus the current translation keeps the view from
                // jumping. Raw x 300 with translation 100 gives 200, and a move to 350 then sets
                // translation 150.
                downX = event.getRawX() - view.getTranslationX();
                downY = event.getRawY() - view.getTranslationY();
                scaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    scaling = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The startDistance > 0 check avoids a division by zero when both fingers landed
                // on the same point. Example: start scale 2 with the distance growing from 100 to
                // 150 gives 3, which is then clamped to the range 0.5 to 10.
                if (scaling && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = Math.max(0.5f, Math.min(10f, startScale * distance(event) / startDistance));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!scaling) {
                    view.setTranslationX(event.getRawX() - downX);
                    view.setTranslationY(event.getRawY() - downY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger keeps dragging from where it is.
                scaling = false;
                // Picks a finger that is still down. If pointer 0 lifts, pointer 1 becomes the
                // drag anchor; otherwise pointer 0 does.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getRawX(remaining) - view.getTranslationX();
                downY = event.getRawY(remaining) - view.getTranslationY();
                break;
            default:
        }
        // Consuming every event keeps the move and up events coming to this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0), event.getRawX(1) - event.getRawX(0)));
    }
}
