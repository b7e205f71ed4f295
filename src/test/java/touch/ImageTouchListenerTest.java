/*
 * Feeds synthetic touch events on a plain view to the photo touch listener and checks what it
 * writes back to the view. A one-finger drag shifts the view by the finger's displacement. A
 * two-finger move scales it by the change in distance between the fingers and rotates it by the
 * change in the angle of the line between them. The scale is capped at 10x.
 */
package touch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The effect screens' photo: one finger moves it, two fingers scale and rotate it. */
@RunWith(RobolectricTestRunner.class)
public class ImageTouchListenerTest {

    /**
     * Builds an event with pointers 0 and 1 at the given points; the count of 2 passed to obtain
     * must match both arrays.
     */
    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesAndPinchScalesAndRotatesTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        View view = new View(activity);
        ImageTouchListener listener = new ImageTouchListener(activity);
        long now = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // Moving from (10,10) to (40,30) gives a translation of (30,20), the finger's
        // displacement.
        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);

        // The pointer index 1 shifted into the action marks the second finger landing; the fingers
        // start 100 px apart along x.
        listener.onTouch(view, twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        listener.onTouch(view, twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 300));
        // The fingers end 300 px apart along y: 300/100 gives scale 3, and the line between them
        // turns from 0 to 90 degrees.
        assertEquals(3f, view.getScaleX(), 0.01f);
        assertEquals(90f, view.getRotation(), 0.01f);
        // The pinch leaves the translation from the earlier drag at 30.
        assertEquals(30f, view.getTranslationX(), 0.01f);

        // The scale never goes past 10x.
        listener.onTouch(view, twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 5000));
        // Whether measured from the start (5000/100) or from the last move (3 × 5000/300), the raw
        // scale would be 50, so 10 shows the cap.
        assertEquals(10f, view.getScaleY(), 0.01f);
    }
}
